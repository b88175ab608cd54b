/*
 * getAdInfo declares an AdInfo2 result, but its body throws a NullPointerException instead.
 */
package unnamed;

public class ResponseStub {
    public AdInfo2 getAdInfo() {
        throw null;
    }
}
