/*
 * Lazily built singleton that loads the game catalog once and serves it to the app. Construction
 * decodes a Base64 JSON asset into GameData, reads level descriptions and the user's saved level
 * records from two databases, indexes both by level ID, and gives both maps to every chapter to
 * merge into its levels. Getters read that in-memory catalog; level progress is written back to
 * the user database asynchronously, and that write does not touch the merged data.
 */
package kitty.one.stroke.cute.common.model.game;

import android.util.Base64;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.db.LevelInfo;
import kitty.one.stroke.cute.common.db.LevelInfoDatabase;
import kitty.one.stroke.cute.common.db.UserDatabase;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.util.base.GsonUtil;
import kitty.one.stroke.cute.util.io.AssetsUtil;

/**
 * 用来管理游戏元数据
 * 包括宠物，章节，关卡等信息
 *
 * 关卡等信息需要从数据库中读取
 * 从数据库中读取关卡最新的进度，和关卡信息合并在一起，然后返回
 * 至于关卡进度更新，就直接异步写数据库去，不需要确保数据同步
 *
 */
public class GameDataManager {
    private static volatile GameDataManager inst;
    /**
     * Set only when the whole constructor succeeds; if any step throws, it stays null and every
     * getter that reads it throws NullPointerException.
     */
    private GameData mGameData;

    private GameDataManager() {
        try {
            // 加载本地游戏数据
            GameData gameData = loadGameData();
            // 从数据库查询出关卡描述信息
            LevelInfoDatabase levelInfoDatabase = LevelInfoDatabase.getInstance(App.getInstance());
            List<LevelInfo> levelInfoList = levelInfoDatabase.getLevelInfoDao().getAll();
            // 从本地游戏数据读出所有章节
            List<Chapter> chapterList = gameData.getChapterList();
            // 遍历数据库读出的关卡信息列表，转成 LevelInfo Map
            HashMap<Integer, LevelInfo> levelInfoMap = new HashMap<>();
            for (LevelInfo info : levelInfoList) {
                // If two rows share an lId, the later one replaces the earlier, so each ID maps to
                // one entry.
                levelInfoMap.put(info.getLId(), info);
            }
            // 加载用户数据库中存在的关卡
            List<Level> levelList = UserDatabase.getInstance(App.getInstance()).getLevelDao().getAll();
            HashMap<Integer, Level> levelMap = new HashMap<>();
            for (Level level : levelList) {
                levelMap.put(level.getLId(), level);
            }
            // 合并
            for (Chapter chapter : chapterList) {
                chapter.init(levelInfoMap, levelMap);
            }
            mGameData = gameData;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载游戏数据
     */
    private GameData loadGameData() {
        // For example, a first-install version code of 6 reads the first asset name, and 7 reads
        // the second.
        String fileName;
        // 首次安装版本号不大于6的用户使用老的关卡
        if (AppSetting.getFirstInstallVersionCode() <= 6) {
            fileName = "skdjfoweifz";
        } else {
            fileName = "skdjfoweifz2";
        }
        String json = AssetsUtil.getContentByPath(App.getInstance(), fileName);
        GameData gameData = null;
        try {
            // The asset holds Base64 text, decoded and read as UTF-8 before JSON parsing; failure
            // in either step is logged and null is returned.
            gameData = GsonUtil.fromJson(new String(Base64.decode(json, Base64.DEFAULT), "UTF-8"), GameData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gameData;
    }

    /**
     * 获取全部关卡
     */
    public List<Chapter> getAllChapter() {
        return mGameData.getChapterList();
    }

    /**
     * 获取全部关卡，按章节、难度（简单、普通、困难）、关卡的顺序排成一列
     */
    public List<Level> getAllLevel() {
        // Builds a new list on each call, but its Level objects are the same ones held by the
        // chapters.
        List<Level> list = new ArrayList<>();
        for (Chapter chapter : getAllChapter()) {
            for (ChapterDifficulty difficulty : chapter.getAllDifficulty()) {
                list.addAll(difficulty.getLevelList());
            }
        }
        return list;
    }

    /**
     * 获取全部商品
     */
    public Map<String, Goods> getAllGoods() {
        // Rebuilt on every call; when two goods share an id, the later one in the list wins.
        Map<String, Goods> map = new HashMap<>();
        for (Goods goods : mGameData.getGoodsList()) {
            map.put(goods.getId(), goods);
        }
        return map;
    }

    /**
     * 获取商店的全部分类
     */
    public List<StoreCategory> getAllStoreCategory() {
        return mGameData.getStoreCategoryList();
    }


    // 关卡更改，直接异步写库
    public void insertOrUpdateLevel(final Level level) {
        if (level == null) {
            return;
        }
        // subscribeOn makes the insert run on an RxJava IO thread, so this method returns at once
        // and nothing waits for or reports the write.
        Observable.create((ObservableOnSubscribe<Object>) emitter ->
                UserDatabase.getInstance(App.getInstance()).getLevelDao().insert(level))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Double-checked locking on the volatile field creates one instance even under concurrent
     * first calls; the asset and database reads run on whichever thread arrives first.
     */
    public static GameDataManager getInstance() {
        if (inst == null) {
            synchronized (GameDataManager.class) {
                if (inst == null) {
                    inst = new GameDataManager();
                }
            }
        }
        return inst;
    }
}
