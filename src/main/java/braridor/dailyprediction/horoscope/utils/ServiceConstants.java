/*
 * Holds a service base address and string constants for field names, plus three mutable static
 * page counters. Several constants share one value, so different names can stand for the same
 * field.
 */
package braridor.dailyprediction.horoscope.utils;

public class ServiceConstants {

    /**
     * The address has no trailing slash.
     */
    public static final String Base_Url = "https://cms.app.example";

    public static final String KEY_OldPassword = "OldPassword";
    public static final String KEY_NewPassword = "NewPassword";

    public static final String KEY_RegisterationId = "RegistrationId";


    // FACEBOOK ID
    public static final String KEY_FacebookID = "fbid";


    public static final String KEY_languagelist = "languagelist";
    public static final String KEY_ProfileImg = "ProfileImg";
    /**
     * Differs from KEY_ProfileImg only in letter case, and string comparison is case-sensitive, so
     * the two are distinct names.
     */
    public static final String KEY_profileimg = "profileimg";

    // user name and password
    public static final String KEY_UserName = "UserName";
    public static final String KEY_UserPassword = "UserPassword";
    public static final String KEY_UserGender = "UserGender";
    public static final String KEY_UserDob = "UserDob";
    public static final String KEY_DeviceType = "DeviceType";

    public static final String KEY_UserMobile = "UserMobile";
    public static final String KEY_UserEmailId = "UserEmailId";

    public static final String ChineseZodiac = "ChineseZodiaSign";

    public static final String KEY_OTPStatus = "OTPStatus";


    public static final String KEY_EmailId = "EmailId";
    public static final String KEY_TokenValue = "TokenValue";


    public static final String KEY_AppId = "AppId";
    public static final String KEY_APIKEY = "ApiKey";
    public static final String KEY_Balance = "Balance";
    public static final String KEY_SocialUniqueId = "SocialUniqueId";

    public static final String KEY_Country = "country";
    public static final String KEY_TimeZone = "TimeZone";

    public static final String KEY_Rate = "Rate";
    public static final String KEY_Review = "Review";
    public static final String KEY_GcmId = "GcmId";
    /**
     * The value is "Token", not "TokenValue", so this does not match KEY_Token or KEY_TokenValue.
     */
    public static final String KEY_Tokenreferesh = "Token";

    public static final String KEY_Name = "Name";
    /**
     * The value is "Dob" with a capital letter, while KEY_DOB is lowercase "dob", so the two are
     * distinct keys.
     */
    public static final String KEY_DateOfBirth = "Dob";
    /**
     * Same value as KEY_TokenValue, so either constant names the same field.
     */
    public static final String KEY_Token = "TokenValue";
    public static final String KEY_ZodiacSign = "ZodiacSign";
    public static final String KEY_CurrencyType = "CurrencyType";
    /**
     * Differs from KEY_flag only in case, so these are two distinct keys.
     */
    public static final String KEY_Flag = "Flag";
    public static final String KEY_CountryCode = "CountryCode";
    public static final String KEY_DeviceId = "DeviceId";
    /**
     * The value is "PopupNotifyFlag", which does not follow the constant's name.
     */
    public static final String KEY_PushNotificationStatus = "PopupNotifyFlag";

    public static final String KEY_HoroscopePushNotification = "DailyNotifyFlag ";

    public static final String KEY_AstrologerId = "AstrologerId";

    public static final String KEY_Category = "CategoryId";
    public static final String KEY_PriceRange = "PriceRange";
    public static final String KEY_RatingRange = "RatingRange";
    public static final String KEY_AstrologerName = "AstroLogerName";
    public static final String KEY_CallType = "CallType";

    public static final String KEY_flag = "flag";
    public static final String KEY_DOB = "dob";

    public static final String KEY_Date = "Date";


    /**
     * Same value as KEY_Date, so the two are interchangeable.
     */
    public static final String KEY_CurrentDate = "Date";
    /**
     * KEY_ZodiacSign, this constant and ZodiacREminder all hold "ZodiacSign".
     */
    public static final String KEY_ZODIAC_SIGN_REMINDER = "ZodiacSign";
    /**
     * Same value as Timere.
     */
    public static final String KEY_ZODIAC_SIGN_TIME = "Time";


    public static final  String REminder = "Reminder";

    public static final  String Timere = "Time";
    public static final  String ZodiacREminder = "ZodiacSign";



    // pagination
    public static int CurrentPage = 1;
    /**
     * CurrentPage, this field and CurrentPagetwo are not final and start at 1, 2 and 3. Any code
     * may reassign them, and the new value is then seen everywhere in the app.
     */
    public static int CurrentPageone = 2;
    public static int CurrentPagetwo = 3;



    public static final String KEY_ProfileId = "ProfileId";


    /**
     * The F and M pairs hold separate id and sign keys for two zodiac entries.
     */
    public static final String FZodiacId = "FZodiacId";
    public static final String FZodiacSign = "FZodiacSign";


    public static final String MZodiacId = "MZodiacId";
    public static final String MZodiacSign = "MZodiacSign";

    // braridor parameter
    public static final  String KEY_PsychicNumber = "PsychicNumber";
    public static final  String KEY_BirthPathNumber = "BirthPathNumber";
    public static final  String KEY_RullingNumber = "RullingNumber";

    // personal year number
    public static final String KEY_PersonalYearNumber = "PersonalYearNumber";
    public static final String KEY_PredYear = "PredYear";


    public static final  String KEY_LogId = "LogId";

    public static final  String KEY_NotifyFlag = "NotifyFlag";

}
