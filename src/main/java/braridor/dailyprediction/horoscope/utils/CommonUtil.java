package braridor.dailyprediction.horoscope.utils;

// shared static holders for yesterday, today and tomorrow
// prediction data and braridor numbers
public class CommonUtil {
    public static  String  yearlynumber;
    public static String  dailynumeronumber;
    public static String weeklyNumber;

    public static String Predictionpersonality;
    public static String YesterdayPrediction;
    public static String TodayPrediction;
    public static String TomorrowPrediction;
    public static String YesterdayPredictiondate;
    public static String TodayPredictiondate;
    public static String TomorrowPredictiondate;
    public static String BirthPathNumberper;




    // request code
    public static final int  RQS_1 = 100;


}
