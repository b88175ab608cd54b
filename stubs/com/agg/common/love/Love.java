// Stand-in for the keep-alive SDK's Love: a service this build does not have; start does nothing.
package com.agg.common.love;

public class Love {
    public static void start() {
    }
}
