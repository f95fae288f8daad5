/*
 * Takes a snapshot of the logged-in user's active pet and theme from LoginUserManager when it is
 * constructed; the getters return that snapshot, so later changes show only in a new instance.
 */
package kitty.one.stroke.cute.business.store;

import kitty.one.stroke.cute.common.model.user.AppTheme;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.model.user.Pet;

public class StoreViewModel {

    //login user pet & theme
    private Pet mPet;
    private AppTheme mSkinInfo;

    public StoreViewModel() {
        mPet = LoginUserManager.getInstance().getCurActivePet();
        mSkinInfo = LoginUserManager.getInstance().getCurActiveTheme();
    }

    public Pet getPet() {
        return mPet;
    }

    public AppTheme getSkinInfo() {
        return mSkinInfo;
    }

}
