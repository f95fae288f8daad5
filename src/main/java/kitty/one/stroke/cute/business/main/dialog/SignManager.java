/*
 * Tracks a seven-day sign-in cycle as a list of server timestamps stored in MMKV, and pays gold,
 * crystal and a one-time pet for sign-ins. isTodaySigned compares each stored time with the
 * current server time, and doSigned, getNextSignInTime and resetSignedInTimeListIfNeed all build
 * on it. doSigned appends today's time, then picks the reward from the new list size. A finished
 * cycle keeps its seven entries until resetSignedInTimeListIfNeed runs on a later day that has no
 * sign-in yet.
 */
package kitty.one.stroke.cute.business.main.dialog;

import android.content.Context;

import com.dramenix.bi.analyze.Analyze;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.business.store.dialog.GoodsReceiveDialog;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.model.user.Pet;
import kitty.one.stroke.cute.common.timestamp.TimestampManager;
import kitty.one.stroke.cute.util.base.DateUtil;
import kitty.one.stroke.cute.util.base.FixedToastUtil;
import kitty.one.stroke.cute.util.base.TextUtil;

public class SignManager {

    /**
     * Length of one cycle; a list of exactly this size counts as finished and may be cleared on
     * the next day without a sign-in.
     */
    private static final int MAX_DAYS = 7;

    // 用来判断是否是首次完成7天签到，如果是送宠物
    public static final String KEY_FIRST_7_DAY_SIGN = "key_first_7_day_sign";
    /**
     * MMKV key holding the sign-in timestamps as one string, written with TextUtil.toString and
     * read back with TextUtil.splitDot.
     */
    private static final String KEY_SIGNED_IN_TIMES = "key_signed_in_times";

    public List<String> getSignedInTimeList() {
        return TextUtil.splitDot(AppSetting.getMMKV().decodeString(KEY_SIGNED_IN_TIMES));
    }

    /**
     * Clears the list only when today has no sign-in and exactly seven entries are stored, so a
     * completed cycle stays visible for the rest of the day it finished; a list of any other size
     * is left untouched.
     */
    public void resetSignedInTimeListIfNeed() {
        if (!isTodaySigned()) {
            List<String> signedInTimes = getSignedInTimeList();
            if (signedInTimes.size() == MAX_DAYS) {
                signedInTimes.clear();
                AppSetting.getMMKV().encode(KEY_SIGNED_IN_TIMES, TextUtil.toString(signedInTimes));
            }
        }
    }

    /**
     * Returns -1 while today's sign-in is still open; once signed, returns
     * DateUtil.getTimeForNextDay of the current server time.
     */
    public long getNextSignInTime() {
        if (!isTodaySigned()) {
            return -1;
        }
        return DateUtil.getTimeForNextDay(TimestampManager.getInstance().getCurrentServerTime());
    }

    /**
     * Uses server time, not the device clock; an empty list gives false.
     */
    public boolean isTodaySigned() {
        long currentTime = TimestampManager.getInstance().getCurrentServerTime();
        List<String> signedInTimes = getSignedInTimeList();
        boolean isTodaySigned = false;
        for (String time : signedInTimes) {
            try {
                long timeL = Long.parseLong(time);
                if (DateUtil.isSameDay(timeL, currentTime)) {
                    isTodaySigned = true;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isTodaySigned;
    }

    /**
     * Does nothing if today is already signed, so repeated calls on one day pay once. The new
     * timestamp is saved before any reward is paid, and the analytics event reports the new count.
     */
    public void doSigned(Context context, boolean isDoubleReward) {
        if (isTodaySigned()) {
            return;
        }

        List<String> signedInTimes = getSignedInTimeList();
        signedInTimes.add(String.valueOf(TimestampManager.getInstance().getCurrentServerTime()));
        AppSetting.getMMKV().encode(KEY_SIGNED_IN_TIMES,
                TextUtil.toString(signedInTimes));

        Analyze.sendEvent("dlg_sign", "sign_finish", String.valueOf(signedInTimes.size()));

        int rewardGold = 0;
        int rewardCrystal = 0;
        // The new size picks the day: size 1 reads rewardArray[0] = 500, size 6 reads
        // rewardArray[5] = 1000, and size 3 with isDoubleReward pays 700 * 2 = 1400. Doubling
        // applies only to these days.
        if (signedInTimes.size() < MAX_DAYS) {
            int[] rewardArray = getRewardArray();
            rewardGold = rewardArray[signedInTimes.size() - 1];
            rewardGold = rewardGold * (isDoubleReward ? 2 : 1);
            LoginUserManager.getInstance().incrementGold(rewardGold);
            FixedToastUtil.showIncrementMoney(rewardGold, rewardCrystal);
        } else { // 一轮完成
            // Size seven or more completes the round with a fixed 500 gold and 30 crystal, never
            // doubled.
            rewardGold = 500;
            rewardCrystal = 30;
            LoginUserManager.getInstance().incrementGold(rewardGold);
            LoginUserManager.getInstance().incrementCrystal(rewardCrystal);
            // The flag defaults to true and is written false before the pet is granted, so this
            // branch runs only while the stored flag is unset or true.
            boolean isFirstSignFinish = AppSetting.getMMKV().decodeBool(KEY_FIRST_7_DAY_SIGN, true);
            if (isFirstSignFinish) {
                AppSetting.getMMKV().encode(KEY_FIRST_7_DAY_SIGN, false);

                boolean addResult = LoginUserManager.getInstance().addNewPet(Pet.createPetById(Pet.DEFAULT_PET_ID_DOG));
                List<Goods> goods = new ArrayList<>();
                goods.add(Goods.createGoodsById("goods_item_gold", "goods_category_item", 500));
                goods.add(Goods.createGoodsById("goods_item_crystal", "goods_category_item", 30));
                if (addResult) {
                    goods.add(Goods.createGoodsById("goods_pet_dog", "goods_category_pet", 1));
                } else {
                    // When addNewPet returns false, the dog's gold price is paid in gold instead
                    // and listed as a gold item, so the dialog still shows three entries.
                    Goods dogGoods = GameDataManager.getInstance().getAllGoods().get("goods_pet_dog");
                    goods.add(Goods.createGoodsById("goods_item_gold", "goods_category_item", dogGoods.getGoldPrice()));
                    LoginUserManager.getInstance().incrementGold(dogGoods.getGoldPrice());
                }
                GoodsReceiveDialog.showIfCan(context, goods);
            } else {
                FixedToastUtil.showIncrementMoney(rewardGold, rewardCrystal);
            }
        }
    }

    /**
     * Entries 0 to 5 are the gold for days one to six; entries 6 and 7 equal the gold and crystal
     * paid on the final day, though doSigned uses literals there.
     */
    public int[] getRewardArray() {
        return new int[]{500, 600, 700, 800, 900, 1000, 500, 30};
    }
}
