/*
 * Renders a grid puzzle in which the player drags one unbroken path of cells from a start cell,
 * and turns touches into path changes. Touch handling maps finger coordinates to row-major cell
 * indices and extends or trims mCurPositionList. Each change is forwarded to DrawPathMachine,
 * which owns the drawn Path, and its callbacks drive DrawFootMarkMachine; DrawHintMachine draws
 * hint cells per grid rect. init must run before switchToLevel, and switchToLevel before drawing,
 * touch or reset, since those read the grid, level and lists it sets. A level ends when the path
 * length reaches the answer length, which disables touch and posts a PassLevelEvent.
 */
package kitty.one.stroke.cute.business.draw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.model.DrawRect;
import kitty.one.stroke.cute.business.draw.model.RectTask;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.model.event.PassLevelEvent;
import kitty.one.stroke.cute.common.model.user.AppTheme;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.common.model.user.Pet;
import kitty.one.stroke.cute.util.base.BitmapUtil;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.DpPxUtil;

import org.greenrobot.eventbus.EventBus;

public class DrawView extends View {

    /**
     * Index offsets to the neighbouring cell in row-major numbering, set in switchToLevel; with 5
     * columns TOP is -5 and BOTTOM is 5. Being static, they are shared by every instance.
     */
    public static int RIGHT, LEFT, TOP, BOTTOM;

    private static final int NONE_POSITION = -1;

    private Paint mPaint;

    /**
     * Visited cells in visiting order; element 0 is always the level's start cell.
     */
    private List<Integer> mCurPositionList;
    private List<Integer> mCurAroundPositionList;
    /**
     * Cells that are neither drawn, highlighted nor enterable.
     */
    private List<Integer> mEmptyPositionList;
    /**
     * Only its size is used here, as the path length that completes the level; the list itself
     * goes to the hint machine.
     */
    private List<Integer> mAnswerPositionList;
    /**
     * First valid cell touched in the current gesture, or -1; an UP on the same cell counts as a
     * tap that pops the path back to it.
     */
    private int mLastTouchDownPosition = NONE_POSITION;
    /**
     * Last cell accepted into or popped back on the path, so repeated MOVE events inside one cell
     * are ignored.
     */
    private int mLastTouchPosition;

    private boolean isDisableTouch;
    /**
     * 当多指滑屏时，屏蔽划线功能
     */
    private boolean isMultiDown;

    /**
     * Cell side and gap in pixels, and the grid size from the level.
     */
    private int mGridWH, mGridGap, mGridRow, mGridCol;

    private List<DrawRect> mDrawRectList;
    private Bitmap mGridHighLightBitmap;

    private int mHorizontalPadding, mVerticalPadding;

    private Path mPath;
    private int mRectColor, mLineColor;

    // faces
    private LottieDrawable mPetFaceDrawable;
    /**
     * Intrinsic size of the pet animation, used to derive its scale from the cell size.
     */
    private int mInitPetWidth, mInitPetHeight;

    private DrawPathMachine mRectMachine;
    private DrawFootMarkMachine mFootMarkMachine;

    /**
     * Whether a move sound already played in the current gesture, so a tap-pop does not play it a
     * second time.
     */
    private boolean mPlayed;
    private Sound mMoveSound, mFireworksSound;

    private Level mLevel;
    private DrawHintMachine mHintMachine;
    /**
     * Counts only pops the path machine reports as found in its history; zeroed on level switch
     * and reset.
     */
    private int mExecutedPopTimes;
    private AppTheme mAppSkinInfo;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Pet pet, AppTheme skinInfo) {

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setPathEffect(new CornerPathEffect(8));
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mGridGap = DpPxUtil.dp2px(getContext(), 6);
        mHorizontalPadding = DpPxUtil.dp2px(getContext(), 35);
        mVerticalPadding = DpPxUtil.dp2px(getContext(), 13);
        mRectColor = getResources().getColor(skinInfo.getCenterRectColor());
        mLineColor = getResources().getColor(skinInfo.getCenterRectLineColor());

        mCurAroundPositionList = new ArrayList<>();
        mCurPositionList = new ArrayList<>();
        mDrawRectList = new ArrayList<>();

        mAppSkinInfo = skinInfo;

        // rect machine
        mRectMachine = new DrawPathMachine(this, new DrawPathMachine.OnPathChangedListener() {
            @Override
            public void onNewRectAnimationFinish(int lastPosition, int direction) {
                mFootMarkMachine.schedule(lastPosition, direction);
            }

            @Override
            public void onOldRectPop(int oldPosition) {
                mFootMarkMachine.schedulePop(oldPosition);
            }
        });
        // The Path is owned and updated by the machine; onDraw only strokes and fills it.
        mPath = mRectMachine.getPath();

        // hint machine
        mHintMachine = new DrawHintMachine(this);

        // footMark machine
        mFootMarkMachine = new DrawFootMarkMachine(this);

        // faces
        mPetFaceDrawable = new LottieDrawable();
        LottieComposition composition = LottieCompositionFactory.fromAssetSync(getContext(), pet.getPetInfo().getCenterLottie()).getValue();
        mPetFaceDrawable.setComposition(composition);
        mPetFaceDrawable.setSpeed(0.7F);
        // A repeat count of Integer.MAX_VALUE keeps the face animation looping.
        mPetFaceDrawable.setRepeatCount(Integer.MAX_VALUE);
        mPetFaceDrawable.playAnimation();
        mInitPetWidth = mPetFaceDrawable.getIntrinsicWidth();
        mInitPetHeight = mPetFaceDrawable.getIntrinsicHeight();

        // Sounds are loaded only if sound is on when init runs; otherwise both stay null and every
        // play or dispose call is skipped by its null check.
        if (AppSetting.isOpenSound()) {
            // sounds
            mMoveSound = Gdx.audio.newSound(Gdx.files.internal("sound/move.wav"));
            mFireworksSound = Gdx.audio.newSound(Gdx.files.internal("sound/fireworks.mp3"));
        }

        setBackgroundResource(skinInfo.getCenterAreaBgResId());

        setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint);
    }

    public void switchToLevel(Level level) {
        int screenWidth = DevicesUtil.getScreenWidth(getContext());

        mLevel = level;
        mGridRow = mLevel.getLevelInfo().getRow();
        mGridCol = mLevel.getLevelInfo().getCol();
        // Cell width fills the screen minus both side paddings and the gaps. For example, 1080 px
        // screen, 105 px padding, 18 px gap, 6 columns: (1080 - 210 - 90) / 6 = 130.
        mGridWH = (screenWidth - mHorizontalPadding * 2 - (mGridCol - 1) * mGridGap) / mGridCol;
        mAnswerPositionList = mLevel.getLevelInfo().getAnswer();
        mEmptyPositionList = mLevel.getLevelInfo().getEmptyPosition();

        // Cell index is row * mGridCol + col, so horizontal steps are ±1 and vertical steps
        // ±mGridCol.
        RIGHT = 1;
        LEFT = -1;
        TOP = -mGridCol;
        BOTTOM = mGridCol;

        // The path restarts as just the start cell.
        mCurPositionList.clear();
        mCurPositionList.add(mLevel.getLevelInfo().getStartPosition());

        mExecutedPopTimes = 0;

        // Height fits all rows plus vertical padding and gaps; 7 rows of 130 px with 39 px padding
        // and 18 px gaps gives 910 + 78 + 108 = 1096.
        int height = mGridWH * mGridRow + mVerticalPadding * 2 + mGridGap * (mGridRow - 1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, height);
        params.topMargin = getMarginTop();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        setLayoutParams(params);

        mDrawRectList.clear();
        // One scaled grid bitmap is shared by every DrawRect.
        Bitmap gridBitmap = BitmapFactory.decodeResource(getContext().getResources(), mAppSkinInfo.getGridResId());
        gridBitmap = BitmapUtil.createScaledBitmap(gridBitmap, mGridWH, mGridWH, true);

        mGridHighLightBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_grid_highlight);
        mGridHighLightBitmap = BitmapUtil.createScaledBitmap(mGridHighLightBitmap, mGridWH, mGridWH, true);

        // Rects are added row by row, so list index equals cell index, which getPositionFrom and
        // the highlight code rely on.
        for (int row = 0; row < mGridRow; row++) {
            int top = row * (mGridWH + mGridGap);
            for (int col = 0; col < mGridCol; col++) {
                int left = col * (mGridWH + mGridGap);
                mDrawRectList.add(new DrawRect(left, top, mGridWH, gridBitmap));
            }
        }

        // hint
        mHintMachine.switchTo(mGridWH, mAnswerPositionList, mAppSkinInfo.getTipGridResId());

        // reset runs last because it needs mLevel and the rebuilt grid to place the start cell and
        // scale the face.
        reset();
        isDisableTouch = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a level has been set.
        if (mLevel == null) return;
        canvas.save();
        // Rect coordinates start at the grid origin; getPositionFrom subtracts the same padding
        // when mapping touches.
        canvas.translate(mHorizontalPadding, mVerticalPadding);
        for (int i = 0; i < mDrawRectList.size(); i++) {
            if (mEmptyPositionList.contains(i)) continue;
            DrawRect drawRect = mDrawRectList.get(i);
            Bitmap bitmap = drawRect.isHighLight ? mGridHighLightBitmap : drawRect.bitmap;
            canvas.drawBitmap(bitmap, drawRect.rect.left, drawRect.rect.top, mPaint);
            mHintMachine.onDraw(canvas, i, drawRect.rect, mPaint);
        }

        // The path is stroked 10 px wide in the line colour, then filled in the rect colour over
        // it, leaving a visible outline.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(10);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mRectColor);
        canvas.drawPath(mPath, mPaint);
        canvas.restore();

        // face
        canvas.save();
        // The face is drawn after the grid translation is undone, at the last rect's position from
        // the path machine, rotated about the face's own centre.
        canvas.translate(mRectMachine.getLastRectLeft(), mRectMachine.getLastRectTop());
        canvas.rotate(mRectMachine.getLastRectRotation(), getPetFaceWidth() / 2, getPetFaceHeight() / 2);
        mPetFaceDrawable.draw(canvas);
        canvas.restore();

        // Invalidating inside onDraw requests the next frame continuously, which keeps the Lottie
        // face and the machines animating.
        invalidate();

        // footMark
        mFootMarkMachine.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, all events are still consumed so nothing reaches views underneath.
        if (isDisableTouch) return true;

        switch (event.getAction()) {
            // A second finger sets this flag; DOWN and MOVE are then ignored until the gesture
            // ends with UP or CANCEL.
            case MotionEvent.ACTION_POINTER_2_DOWN:
                isMultiDown = true;
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (isMultiDown) break;

                // Touches in padding, gaps, the same cell as before or an empty cell are ignored.
                int position = getPositionFrom(event.getX(), event.getY());
                if (position < 0) break;
                if (position == mLastTouchPosition) break;
                if (mEmptyPositionList.contains(position)) break;

                // Only the first valid cell of a gesture is kept as the possible tap cell.
                if (mLastTouchDownPosition < 0) {
                    mLastTouchDownPosition = position;
                }

                int pathIndex = mCurPositionList.indexOf(position);
                // An unvisited cell, or a path of one cell, falls through to the extend step. A
                // visited cell other than the previous one does nothing, because pathIndex >= 0
                // below.
                if (pathIndex < 0 || mCurPositionList.size() < 2) {

                } else if (position == mCurPositionList.get(mCurPositionList.size() - 2)) {

                    // Moving back onto the previous cell trims the tail. For example, path [3, 4,
                    // 9] with the finger on 4 gives pathIndex 1, removes index 2 and leaves [3,
                    // 4].
                    for (int i = mCurPositionList.size() - 1; i > pathIndex; i--) {
                        mCurPositionList.remove(i);
                    }
                    mLastTouchPosition = position;
                    schedulePop(position);
                    playMoveSound();
                    setGridHighLightState(false);

                    break;
                }

                // Only an unvisited cell can extend the path, and only if it is a real grid
                // neighbour of the last cell.
                if (pathIndex < 0) {// 未走过的格子
                    int lastPosition = mCurPositionList.get(mCurPositionList.size() - 1);

                    int delta = Math.abs(position - lastPosition);
                    if (delta == 1) {
                        // Index difference 1 across a row edge is not adjacent: with 5 columns,
                        // cells 4 and 5 differ by 1 but sit at the end of row 0 and the start of
                        // row 1. Rejected moves highlight the valid neighbours instead.
                        if (position % mGridCol == 0 && lastPosition % mGridCol == mGridCol - 1) {
                            setGridHighLightState(true);
                            break;
                        }
                        if (lastPosition % mGridCol == 0 && position % mGridCol == mGridCol - 1) {
                            setGridHighLightState(true);
                            break;
                        }
                    } else if (delta != mGridCol) {
                        if (delta > 0) setGridHighLightState(true);
                        break;
                    }

                    // The cell is accepted before scheduling, so the path machine receives the
                    // list with the new cell included.
                    mLastTouchPosition = position;
                    mCurPositionList.add(position);
                    schedule(position, lastPosition);
                    playMoveSound();

                    // Completion is checked by length only: the cells are stored as the user
                    // answer and not compared with the answer list here.
                    if (mCurPositionList.size() == mAnswerPositionList.size()) {
                        isDisableTouch = true;
                        if (mFireworksSound != null) mFireworksSound.play(1.0f);
                        mLevel.setUserAnswer(mCurPositionList);
                        EventBus.getDefault().post(new PassLevelEvent(mLevel));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is no tap; otherwise it ends as ACTION_UP does.
                mLastTouchDownPosition = NONE_POSITION;
            case MotionEvent.ACTION_UP:
                setGridHighLightState(false);
                isMultiDown = false;

                // A tap is an UP on the same cell as the first valid cell; with path [3, 4, 9,
                // 14], a tap on 4 pops back to [3, 4].
                if (mLastTouchDownPosition >= 0) {
                    int upPosition = getPositionFrom(event.getX(), event.getY());
                    if (upPosition == mLastTouchDownPosition) {
                        popToPosition(upPosition);
                    }
                }

                // Per-gesture state is cleared for the next gesture.
                mPlayed = false;
                mLastTouchDownPosition = NONE_POSITION;
                break;
        }
        return true;
    }

    /**
     * With true, the neighbours of the path's last cell are cached and only they are highlighted;
     * with false, every highlight is cleared. Empty cells are never changed.
     */
    private void setGridHighLightState(boolean state) {
        if (state) {
            // Cache the around position
            int lastPosition = mCurPositionList.get(mCurPositionList.size() - 1);
            mCurAroundPositionList.clear();
            for (int step : new int[]{RIGHT, LEFT, TOP, BOTTOM}) {
                // A neighbour index outside the grid, such as -5 from the top row, matches no rect
                // index in the loop below, so it is never highlighted.
                int next = step + lastPosition;
                if (isAdjacent(lastPosition, next)) {
                    mCurAroundPositionList.add(next);
                }
            }
        }

        for (int i = 0; i < mDrawRectList.size(); i++) {
            if (mEmptyPositionList.contains(i)) continue;
            if (!state) {
                mDrawRectList.get(i).isHighLight = false;
            } else if (mCurAroundPositionList.contains(i)) {
                mDrawRectList.get(i).isHighLight = true;
            } else {
                mDrawRectList.get(i).isHighLight = false;
            }
        }
    }

    /**
     * True for a vertical step of mGridCol or a horizontal step of 1 within one row. With 5
     * columns, (4, 5) is false and (4, 9) is true.
     */
    private boolean isAdjacent(int position, int nextPosition) {
        int delta = Math.abs(position - nextPosition);
        if (delta == 1) {
            if (position % mGridCol == 0 && nextPosition % mGridCol == mGridCol - 1) {
                return false;
            }
            if (position % mGridCol == mGridCol - 1 && nextPosition % mGridCol == 0) {
                return false;
            }
        } else if (delta != mGridCol) {
            return false;
        }
        return true;
    }

    private void playMoveSound() {
        mPlayed = true;
        if (mMoveSound != null) mMoveSound.play(1.0f);
    }

    public void schedule(int position, int oldPosition) {
        if (mRectMachine != null) {
            mRectMachine.schedule(RectTask.newInstance(position, oldPosition, this.mCurPositionList));
        }
    }

    /**
     * Trims the path back to a cell already on it. A cell not on the path, or a path of only the
     * start cell, leaves everything unchanged. A pop to the current last cell removes nothing but
     * is still scheduled.
     */
    public void popToPosition(int position) {
        int pathIndex = mCurPositionList.indexOf(position);
        if (pathIndex < 0) return;
        if (mCurPositionList.size() <= 1) return;
        for (int i = mCurPositionList.size() - 1; i > pathIndex; i--) {
            mCurPositionList.remove(i);
        }
        mLastTouchPosition = position;
        schedulePop(position);
        // The sound plays only if none played during this gesture.
        if (!mPlayed) playMoveSound();
    }

    private void schedulePop(int popPosition) {
        if (mRectMachine != null) {
            boolean isExistsInHistory = mRectMachine.schedulePop(popPosition);
            if (isExistsInHistory) {
                mExecutedPopTimes++;
            }
        }
    }

    public List<DrawRect> getDrawRectList() {
        return mDrawRectList;
    }

    /**
     * Linear search over all rects; points in padding or gaps fall inside no rect and give -1.
     */
    private int getPositionFrom(float x, float y) {
        x -= mHorizontalPadding;
        y -= mVerticalPadding;

        for (int i = 0; i < mDrawRectList.size(); i++) {
            DrawRect drawRect = mDrawRectList.get(i);
            if (drawRect.rect.contains(x, y)) {
                return i;
            }
        }
        return NONE_POSITION;
    }

    public int getGridWH() {
        return mGridWH;
    }

    public int getGridGap() {
        return mGridGap;
    }

    /**
     * Frees both sounds and stops the face animation.
     */
    public void release() {
        if (mMoveSound != null) mMoveSound.dispose();
        if (mFireworksSound != null) mFireworksSound.dispose();
        if (mPetFaceDrawable != null) mPetFaceDrawable.cancelAnimation();
    }

    public void reset() {
        this.isDisableTouch = false;
        // Keeps only the start cell; switchToLevel guarantees the list has at least one element.
        this.mCurPositionList = mCurPositionList.subList(0, 1);
        this.mLastTouchDownPosition = NONE_POSITION;
        mLastTouchPosition = NONE_POSITION;
        mExecutedPopTimes = 0;

        if (mRectMachine != null) {
            mRectMachine.reset();
        }

        if (mFootMarkMachine != null) {
            mFootMarkMachine.popAllFootMark();
        }

        // Scales the face so its height is 1.7 cells; a 130 px cell gives 221 px, so an intrinsic
        // height of 300 gives a scale of about 0.74.
        float scale = 1.0F * getPetFaceHeight() / mInitPetHeight;
        mPetFaceDrawable.setScale(scale);
        // Scheduling the start cell as its own predecessor makes the machine draw the single
        // starting rect.
        schedule(mLevel.getLevelInfo().getStartPosition(), mLevel.getLevelInfo().getStartPosition());
    }

    public float getPetFaceHeight() {
        return getGridWH() * 1.7f;
    }

    /**
     * Width keeps the animation's aspect ratio at the scale used for its height.
     */
    public float getPetFaceWidth() {
        float scale = 1.0F * getPetFaceHeight() / mInitPetHeight;
        return scale * mInitPetWidth;
    }

    public boolean useHintIfCan() {
        if (mHintMachine != null) {
            return mHintMachine.useHintIfCan();
        }
        return false;
    }

    /**
     * Falls back to the start cell when the hint machine gives a negative position.
     */
    public int getLastHintPosition() {
        int lastHintPosition = NONE_POSITION;
        if (mHintMachine != null) {
            lastHintPosition = mHintMachine.getLastHintPosition();
        }

        if (lastHintPosition < 0) {
            lastHintPosition = mLevel.getLevelInfo().getStartPosition();
        }
        return lastHintPosition;
    }

    /**
     * ====================== 对外API函数 ============================
     */

    public int getHorizontalPadding() {
        return mHorizontalPadding;
    }

    public int getVerticalPadding() {
        return mVerticalPadding;
    }

    public int getExecutedPopTimes() {
        return mExecutedPopTimes;
    }

    /**
     * Static because it reads application resources, so it can be computed before a view exists.
     * On devices that are not low-height the margin grows by 1.2, and the compound assignment
     * truncates back to int.
     */
    public static int getMarginTop() {
        int top = (int) App.getInstance().getResources().getDimension(R.dimen.s170);
        if (!DevicesUtil.isLowHeightDevice(App.getInstance())) {
            top *= 1.2F;
        }
        return top;
    }

}
