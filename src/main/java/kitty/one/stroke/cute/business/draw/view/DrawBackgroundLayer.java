/*
 * Renders a pet's Spine skeleton animation through libGDX as a background layer. create loads the
 * atlas and skeleton JSON named by the pet's info, scales the skeleton from a dimension resource
 * and starts a looping idle animation. A listener on the AnimationState then chains animations:
 * after an idle loop there is a one-in-three chance of a single look-around, and a finished
 * look-around or touch animation returns to idle. Any touch on the surface calls playTouchAnim,
 * which plays the touch animation once unless it is already running. render advances the state by
 * the frame delta, applies it to the skeleton and draws it with the batch.
 */
package kitty.one.stroke.cute.business.draw.view;

import android.content.Context;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

import java.util.Random;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.user.Pet;
import kitty.one.stroke.cute.util.base.DevicesUtil;

public class DrawBackgroundLayer extends ApplicationAdapter {
    private final String ANIM_IDLE = "idle";
    private final String ANIM_LOOK_AROUND = "lookaround";
    private final String ANIM_TOUCH = "touch";

    private Context context;
    private Pet pet;
    private int screenWidth;
    private int screenHeight;
    private boolean isLowHeightDevices;

    private OrthographicCamera camera;
    private PolygonSpriteBatch batch;
    private SkeletonRenderer renderer;
    private TextureAtlas atlas;
    private Skeleton skeleton;
    private AnimationState state;

    private boolean playingTouchAnim;

    public DrawBackgroundLayer(Context context, Pet pet) {
        this.context = context;
        this.pet = pet;
        this.screenWidth = DevicesUtil.getScreenWidth(context);
        this.screenHeight = DevicesUtil.getRealHeight(context);
        this.isLowHeightDevices = DevicesUtil.isLowHeightDevice(context);
    }

    @Override
    public void create() {
        // 正交
        camera = new OrthographicCamera();
        batch = new PolygonSpriteBatch();
        renderer = new SkeletonRenderer();
        renderer.setPremultipliedAlpha(true);

        atlas = new TextureAtlas(Gdx.files.internal(pet.getPetInfo().getRightTopSpine() + ".atlas"));
        // The dimension is divided by 500 to get the scale; for example, if s144 resolves to 288
        // px, the scale is 288 / 500 = 0.576. Low-height devices use the smaller s134 dimension
        // instead.
        float scale = context.getResources().getDimension(isLowHeightDevices ? R.dimen.s134 : R.dimen.s144) * 1f / 500f;
        SkeletonJson json = new SkeletonJson(atlas);
        json.setScale(scale);

        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal(pet.getPetInfo().getRightTopSpine() + ".json"));
        skeleton = new Skeleton(skeletonData);
        skeleton.setPosition(250, -App.getInstance().getResources().getDimension(R.dimen.s14));
        AnimationStateData stateData = new AnimationStateData(skeletonData);

        state = new AnimationState(stateData);
        state.addListener(new AnimationState.AnimationStateAdapter() {

            Random random = new Random();

            @Override
            public void complete(AnimationState.TrackEntry entry) {
                if (ANIM_TOUCH.equals(entry.getAnimation().getName())) {
                    playingTouchAnim = false;
                    state.setAnimation(0, ANIM_IDLE, true);
                } else if (ANIM_LOOK_AROUND.equals(entry.getAnimation().getName())) {
                    state.setAnimation(0, ANIM_IDLE, true);
                } else if (ANIM_IDLE.equals(entry.getAnimation().getName())) {
                    // nextInt(3) returns 0, 1 or 2, so the look-around starts after roughly one
                    // completed idle loop in three; otherwise idle keeps looping on track 0.
                    if (random.nextInt(3) == 2) {
                        state.setAnimation(0, ANIM_LOOK_AROUND, false);
                    }
                }
            }
        });
        state.setTimeScale(1f);
        state.setAnimation(0, ANIM_IDLE, true);

        // 点击动画
        Gdx.input.setInputProcessor(new InputAdapter(){
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                playTouchAnim();
                // Returns InputAdapter's default result, so the touch is not reported as handled.
                return super.touchDown(screenX, screenY, pointer, button);
            }
        });
    }

    public void playTouchAnim() {
        // The flag stops repeated taps from restarting the touch animation; the listener clears it
        // only when the touch animation completes.
        if (!playingTouchAnim) {
            playingTouchAnim = true;
            state.setAnimation(0, ANIM_TOUCH, false);
        }
    }

    @Override
    public void render() {
        // Time is advanced before apply so the skeleton is posed for the current frame.
        state.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // World transforms are recomputed only when apply reports that an animation was applied.
        if (state.apply(skeleton)) {
            skeleton.updateWorldTransform();
        }

        camera.update();
        batch.getProjectionMatrix().set(camera.combined);

        batch.begin();
        renderer.draw(batch, skeleton);
        batch.end();
    }

    @Override
    public void resize(int w, int h) {
        // Resets the camera to the current graphics size with the y axis pointing up.
        camera.setToOrtho(false);
    }

    @Override
    public void dispose() {
        atlas.dispose();
        batch.dispose();
    }
}
