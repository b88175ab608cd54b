/*
 * Abstract holder of start and end positions as public longs.
 */
package unnamed;

public abstract class Range {
    public long start;
    public long end;
}
