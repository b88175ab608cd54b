/*
 * Holds one click record under the event name bav2b_click. It keeps the item's id and title, the
 * press and release coordinates, and lists of URLs and texts. Both constructors pass the same
 * name, true and null to BaseEvent. Only the second constructor sets extraList, so it stays null
 * after the first.
 */
package unnamed;

import java.util.ArrayList;

public class ClickEvent extends BaseEvent {

    /**
     * Neither constructor sets this, so it starts false.
     */
    public boolean enabled;
    public String clickId;
    public String clickTitle;
    public ArrayList<String> urlList;
    public ArrayList<String> textList;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public ArrayList<String> extraList;

    public ClickEvent(String clickId, String clickTitle, int downX, int downY,
                      int upX, int upY, ArrayList<String> urlList, ArrayList<String> textList) {
        super("bav2b_click", true, null);

        this.clickId = clickId;
        this.clickTitle = clickTitle;
        // The lists are stored by reference, so the caller's later changes to them show through
        // here.
        this.urlList = urlList;
        this.textList = textList;
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
    }

    /**
     * Same as the constructor above, plus extraList.
     */
    public ClickEvent(String clickId, String clickTitle, int downX, int downY,
                      int upX, int upY, ArrayList<String> urlList,
                      ArrayList<String> textList, ArrayList<String> extraList) {
        super("bav2b_click", true, null);

        this.clickId = clickId;
        this.clickTitle = clickTitle;
        this.urlList = urlList;
        this.textList = textList;
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.extraList = extraList;
    }

}
