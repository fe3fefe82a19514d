/*
 * Dialog button listener that deletes every tb_speed row whose _title_id matches the given id,
 * then runs the supplied action on the same thread.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.garratix.speed.gps.DatabaseHelper;

/** Deletes a recording's rows, then runs the action. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final int titleId;
    private final Runnable action;

    public ConfirmClickListener(Context context, int titleId, Runnable action) {
        this.context = context;
        this.titleId = titleId;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The helper opens at version 1, the schema onCreate builds. The id goes in as a bound
        // argument, not spliced into the SQL.
        new DatabaseHelper(this.context, 1).getWritableDatabase().delete("tb_speed", "_title_id = ?", new String[]{String.valueOf(this.titleId)});
        this.action.run();
    }
}
