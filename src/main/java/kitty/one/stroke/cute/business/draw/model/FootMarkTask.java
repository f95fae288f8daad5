/*
 * Records one footprint animation placed on a grid cell: its canvas offset, the drawable to play
 * and a rotation in degrees picked from the move direction.
 */
package kitty.one.stroke.cute.business.draw.model;

import com.airbnb.lottie.LottieDrawable;

import kitty.one.stroke.cute.business.draw.view.DrawView;

public class FootMarkTask {

    public int position;
    public int x;
    public int y;
    public int rotation;
    /**
     * Half the cell width, used by the drawing code as the pivot so the footprint rotates around
     * the cell's center.
     */
    public int centerXY;

    public LottieDrawable drawable;

    public FootMarkTask(int position, int x, int y, int direction, LottieDrawable drawable, int centerXY) {
        this.position = position;
        this.x = x;
        this.y = y;
        if (direction == DrawView.RIGHT) {
            rotation = 90;
        } else if (direction == DrawView.LEFT) {
            rotation = 270;
        } else if (direction == DrawView.TOP) {
            rotation = 0;
        } else if (direction == DrawView.BOTTOM || direction == 0) {
            rotation = 180;
        }
        this.drawable = drawable;
        this.centerXY = centerXY;
    }
}
