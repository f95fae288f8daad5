/*
 * Turns elapsed time into a synthetic server-wide user count and derives per-level figures from
 * it. getServerTotalUserCount grows by 125 for every whole hour since a fixed start moment,
 * getFinishUserCountByLevel subtracts a level-based share of that total, and getPercentByLevel
 * maps a level and count to a percentage capped below 100. No state is kept, so every call
 * recomputes from the current time.
 */
package kitty.one.stroke.cute.business.server;

import java.util.Calendar;

import kitty.one.stroke.cute.common.timestamp.TimestampManager;

public class ServerManager {
    public static int getServerTotalUserCount(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2020);
        calendar.set(Calendar.MONTH, 9);
        calendar.set(Calendar.DAY_OF_MONTH, 20);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A negative server time falls back to the device clock.
        long serverTime = TimestampManager.getInstance().getCurrentServerTime();
        if(serverTime < 0){
            serverTime = System.currentTimeMillis();
        }
        long diffTime = serverTime - calendar.getTimeInMillis();
        // Integer division drops partial hours, so 10.9 hours gives 10 and a result of 1250; a
        // time before the start moment gives a negative count.
        int hours = (int) (diffTime / (60 * 60 * 1000));
        return hours * 125;
    }

    public static int getFinishUserCountByLevel(int level){
        int totalUserCount = getServerTotalUserCount();
        int finishCount = 0;
        if(level < 200){
            // Below level 200, 80% of the total is spread evenly over 200 levels: total 10000 at
            // level 100 gives 8000 / 200 * 100 = 4000, so 6000 is returned.
            finishCount = (int) ((totalUserCount * 0.8f) / 200 * level);
        } else{
            // The compound assignment narrows the float back to int implicitly.
            finishCount += totalUserCount * 0.8f;
            finishCount += (int) ((totalUserCount * 0.2f) / (2800 - 1074) * (level - 200));
        }
        finishCount = totalUserCount - finishCount;
        if(finishCount < 0){
            finishCount = 1;
        }
        return finishCount;
    }

    public static float getPercentByLevel(int level, int finishCount){
        // The result falls by 1 point for each 150 that finishCount exceeds level * 120: level 10
        // with count 2700 gives (1 - 1500 / 15000) * 100 = 90, while count 1200 gives 100, which
        // is capped to 99.99.
        float percent = (1.0f - (finishCount - level * 120) * 1.0f / 15000.0f) * 100.0f;
        if(percent < 0.0f){
            percent = 0.0f;
        } else if(percent >= 100.0f){
            percent = 99.99f;
        }
        return percent;
    }
}
