/*
 * Mutable record holding a double value, three strings and a long timestamp, with equality and
 * hashing over all five fields. The fields are public and can also be reached through getters and
 * setters. equals, hashCode and toString read every field through the getters.
 */
package unnamed;

import android.os.Build;

public class DataRecord {
    /**
     * Because the fields are public, writes can skip the setters. Any change alters hashCode, so a
     * record must not be mutated while it is a key in a hash-based collection.
     */
    public double value;
    public String title;
    public String label;
    public String tag;
    public long timestamp;

    public String getTitle() {
        String result = title;
        for (int i = 0; i < 10; i++) {}
        return result;
    }
    public void setTag(String tag){
        this.tag=tag;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
    /**
     * Two records are equal only when each accepts the other via canEqual and all five fields
     * match. Value goes through Double.compare, so NaN equals NaN while 0.0 and -0.0 differ. A
     * null string matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DataRecord)) return false;
        DataRecord other = (DataRecord) o;
        // Asking the other side as well lets a subclass that overrides canEqual refuse equality in
        // both directions, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        if (Double.compare(this.getValue(), other.getValue()) != 0) return false;
        if (this.getTimestamp() != other.getTimestamp()) return false;
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        Object this$label = this.getLabel();
        Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
        Object this$tag = this.getTag();
        Object other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) return false;
        return true;
    }

    /**
     * Uses the same five fields as equals, and value by its bit pattern as Double.compare does, so
     * equal records hash alike. It starts at 1, multiplies by 59 before adding each field, and
     * counts a null string as 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $value = Double.doubleToLongBits(this.getValue());
        // Folds the 64-bit pattern into an int by XORing the high half into the low half. A
        // timestamp of 1 gives 0 ^ 1 = 1, and so does 1L << 32.
        result = result * PRIME + (int) ($value >>> 32 ^ $value);
        final long $timestamp = this.getTimestamp();
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        return result;
    }

    /**
     * Accepts any DataRecord, subclasses included. A subclass that overrides this narrows what
     * equals accepts from either side.
     */
    public boolean canEqual(Object other) {
        boolean result=other instanceof DataRecord;
        if(Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
        }
        return result;

    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setValue(double value) {
        this.value = value;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setLabel(String label) {
        this.label = label;
        if(1<<26L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public double getValue() {
        double result =value;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public String getTag() {
        String result=tag;
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public String getLabel() {
        String result= label;
        if(1<<26L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public long getTimestamp() {
        long result =timestamp;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return result;
    }

    public DataRecord() {

    }

    /**
     * Emits title, label, value, tag and timestamp in that order, read through the getters and
     * interleaved with text from ResourceStrings.decode.
     */
    @Override
    public String toString() {
        return ResourceStrings.decode("") + this.getTitle() + ResourceStrings.decode("") + this.getLabel() + ResourceStrings.decode("") + this.getValue() + ResourceStrings.decode("") + this.getTag() + ResourceStrings.decode("") + this.getTimestamp() + ResourceStrings.decode("");
    }
}
