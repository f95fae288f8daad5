/*
 * Each test grants one goods item, opens dress-up from the main screen, picks that item through
 * its category dialog, then checks two things: the saved user now has it as the active item, and a
 * screen actually shows it. The check is a resource id for theme icons, a bitmap's centre pixel
 * for the pet face and the sample grid, or the draw screen's view model for the pet. The main
 * activity is kept in a field because two tests go back to it to open the draw screen.
 */
package kitty.one.stroke.cute.business.dressup;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.DrawActivity;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.common.model.user.FootMark;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.model.user.Pet;
import kitty.one.stroke.cute.databinding.ActivityDrawBinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing an owned theme, pet or foot mark in dress-up, opened from the main screen's theme button. */
public class DressUpTest extends AppTestCase {

    /**
     * Set by openDressUp(), so it is null until a test calls that; the theme and pet tests tap its
     * start button after choosing.
     */
    private MainActivity main;

    /**
     * The server is started before the activity is built, as the main screen's setup depends on
     * it.
     */
    private DressUpActivity openDressUp() throws Exception {
        startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tapToOpen(main, R.id.theme_btn, DressUpActivity.class);
    }

    /** The dialog's row that shows the goods' name. */
    private static View row(Dialog dialog, int nameResId) {
        // Only rows that are already attached children of the list are searched, so the wanted row
        // must be laid out in the dialog for it to be found.
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        String name = dialog.getContext().getString(nameResId);
        // The name is compared with contentEquals because getText() returns a CharSequence that
        // need not be a String.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameTv = list.getChildAt(i).findViewById(R.id.name_tv);
            if (name.contentEquals(nameTv.getText())) {
                return list.getChildAt(i);
            }
        }
        // Failing with the resolved name, not the resource id, makes the message readable.
        throw new AssertionError(name + " is not in the dialog");
    }

    /** Taps the view that opens the category's dialog, the goods' row, then submit. */
    private static void choose(DressUpActivity dressUp, int viewId, int nameResId) {
        // The dialog is fetched right after the tap, so it must be the newest dialog; an earlier
        // dialog still tracked as latest would be searched instead.
        press(dressUp.findViewById(viewId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(row(dialog, nameResId));
        press(dialog.findViewById(R.id.submit_btn));
    }

    /**
     * The drawable's shadow records which resource built it, so icons are compared by id rather
     * than by pixels.
     */
    private static int imageResId(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /**
     * Integer division picks the middle pixel; a 100 by 80 bitmap is sampled at (50, 40).
     */
    private static int centrePixel(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int centrePixel(int drawableResId) {
        return centrePixel(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableResId));
    }

    @Test
    public void chooseTheme() throws Exception {
        // Ownership is granted before the screen opens so the rainbow row is selectable when the
        // dialog is built.
        LoginUserManager.getInstance().addNewTheme("s_rainbow");
        DressUpActivity dressUp = openDressUp();

        // a theme not owned only says where to get it
        press(dressUp.findViewById(R.id.bottom_mask_iv));
        // The unowned row is tapped straight on the dialog rather than via choose(), because the
        // toast must be read before submitting.
        press(row(ShadowDialog.getLatestDialog(), R.string.s_seabed_name));
        assertEquals(dressUp.getString(R.string.goods_get_channel_buy), ShadowToast.getTextOfLatestToast());
        press(ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn));
        // Submitting after tapping an unowned row leaves the default theme active.
        assertEquals("s_kitty", savedUser().getCurActiveTheme().getId());

        choose(dressUp, R.id.bottom_mask_iv, R.string.s_rainbow_name);

        assertEquals("s_rainbow", savedUser().getCurActiveTheme().getId());
        // The dress-up screen's own back icon switches at once, and the draw screen opened
        // afterwards uses the new theme's icons too.
        assertEquals(R.drawable.ic_s_rainbow_back, imageResId(dressUp.findViewById(R.id.back_btn)));
        DrawActivity draw = tapToOpen(main, R.id.start_btn, DrawActivity.class);
        assertEquals(R.drawable.ic_s_rainbow_back, imageResId(draw.findViewById(R.id.back_btn)));
        assertEquals(R.drawable.ic_s_rainbow_hint, imageResId(draw.findViewById(R.id.hint_btn)));
    }

    @Test
    public void choosePet() throws Exception {
        // The dog is owned before dress-up opens, so its row can be chosen.
        LoginUserManager.getInstance().addNewPet(Pet.createPetById("p_dog"));
        DressUpActivity dressUp = openDressUp();

        choose(dressUp, R.id.pet_big_face_mask, R.string.goods_pet_dog_name);

        assertEquals("p_dog", savedUser().getCurActivePet().getId());
        ImageView face = dressUp.findViewById(R.id.pet_big_face_iv);
        // The expected colour comes from decoding the same resource, so the comparison holds
        // whatever the artwork is.
        int dog = centrePixel(R.drawable.ic_dress_up_p_dog_big_face);
        // The face image is not checked at once; the test waits until it is a BitmapDrawable whose
        // centre matches the dog's face.
        waitFor(() -> face.getDrawable() instanceof BitmapDrawable
                && centrePixel(((BitmapDrawable) face.getDrawable()).getBitmap()) == dog, 5000);
        DrawActivity draw = tapToOpen(main, R.id.start_btn, DrawActivity.class);
        // The draw screen is checked through its data binding, looked up from the root layout,
        // because the pet lives on its view model.
        ActivityDrawBinding binding = DataBindingUtil.getBinding(draw.findViewById(R.id.root_layout));
        assertEquals("p_dog", binding.getViewModel().getPet().getId());
    }

    @Test
    public void chooseFootMark() throws Exception {
        // Ownership of the star mark is granted first; choose() then opens the foot-mark dialog
        // from the sample grid view itself.
        LoginUserManager.getInstance().addNewFootMark(FootMark.createInstanceById("goods_foot_star"));
        DressUpActivity dressUp = openDressUp();

        choose(dressUp, R.id.drawView, R.string.goods_foot_star_name);

        assertEquals("goods_foot_star", savedUser().getCurActiveFootMark().getId());
        // the foot mark that the sample grid draws
        Field footMark = DressUpDrawView.class.getDeclaredField("mFootMarkBitmap");
        footMark.setAccessible(true);
        View grid = dressUp.findViewById(R.id.drawView);
        int star = centrePixel(R.drawable.ic_dress_up_goods_foot_star);
        waitFor(() -> {
            try {
                Bitmap drawn = (Bitmap) footMark.get(grid);
                return drawn != null && centrePixel(drawn) == star;
            } catch (IllegalAccessException e) {
                // Field.get throws a checked exception that the lambda cannot pass on, so it is
                // rethrown as an AssertionError and fails the test.
                throw new AssertionError(e);
            }
        }, 5000);
    }
}
