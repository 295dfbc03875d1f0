/*
 * Pairs two week choices with string ids that match their constant names exactly.
 */
package braridor.dailyprediction.horoscope.utils;

public enum WeeklyEnum {
    PreviousWeek("PreviousWeek"),
    CurrentWeek("CurrentWeek");

    private String weeklyId;

    private WeeklyEnum(String weeklyId){
        this.weeklyId = weeklyId;
    }

    public String getweeklyId() {
        return weeklyId;
    }


}
