/*
 * Declares the hooks a RecyclerView touch handler calls for an item: when it is selected or
 * released, when it is drawn with dX/dY offsets, and when it is swiped.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description : RecyclerView触摸监听事件
 */
public interface TouchCallback {
    /**
     * 选中个View
     */
    void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);

    /**
     * 某个View被释放了
     */
    void onItemReleased(RecyclerView.ViewHolder viewHolder, int position);

    /**
     * 绘制
     */
    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    /**
     * Gets the swiped holder and the direction value of the swipe.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction);

}
