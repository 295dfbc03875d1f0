/*
 * Three day choices, each holding a string id that getdailyId returns.
 */
package braridor.dailyprediction.horoscope.utils;

public enum DailyNumeroEnum {
    Yesterday("Yesterday"),
    Today(""),
    Tomorrow("Tomorrow");
    private String dailyId;

    DailyNumeroEnum(String dailyid) {
        this.dailyId = dailyid;
    }

    public String getdailyId() {
        return dailyId;
    }

}
