// Stand-in for the analytics SDK's event base: keeps its three values.
package unnamed;

public class BaseEvent {
    public final String name;
    public final boolean flag;
    public final String extra;

    public BaseEvent(String name, boolean flag, String extra) {
        this.name = name;
        this.flag = flag;
        this.extra = extra;
    }
}
