/*
 * Immutable holder for one tb_speed row; every field is public and final and is set only by the
 * constructor.
 */
package model;

/** One record of a recording. */
public final class SpeedRecord {
    public final int id;
    public final int speed;
    /** Metres. */
    public final float distance;
    public final int maxSpeed;
    /** Milliseconds. */
    public final long duration;

    public SpeedRecord(int id, int speed, float distance, int maxSpeed, long duration) {
        this.id = id;
        this.speed = speed;
        this.distance = distance;
        this.maxSpeed = maxSpeed;
        this.duration = duration;
    }
}
