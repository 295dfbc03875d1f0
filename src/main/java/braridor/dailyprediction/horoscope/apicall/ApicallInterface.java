/*
 * Declares the Retrofit HTTP endpoints the app calls. There are form-encoded POSTs for user
 * creation, startup, push toggling and profile update, plus GET lookups under /api/NumerologyV2
 * that take URL query parameters. Every method takes the Authorization header as its first
 * argument and returns a Call, which sends nothing until the caller runs execute or enqueue.
 * Because each path begins with a slash, Retrofit resolves it from the host root of the base URL
 * and drops any path segment in that base URL.
 */
package braridor.dailyprediction.horoscope.apicall;

import braridor.dailyprediction.horoscope.apicall.apprefreshtoken.appstartupbeandata.AppstartUpApiResponse;
import braridor.dailyprediction.horoscope.apicall.calculatepsychicnumber.calculatepsychicnumberbeandata.CalculatePsychicNumberResponse;
import braridor.dailyprediction.horoscope.apicall.calculateyearnumber.calculateyearnumberbeandata.CalculateYearNumberResponse;
import braridor.dailyprediction.horoscope.apicall.createapp.beandata.CreateAppresponse;
import braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.getbirthpathnumerologybeandata.GetBirthpathBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata.GetDailyBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology.getlifepathandnumerocontentbeandata.GetLifePathandNumeroContentBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.getlifepathnumerologybeandata.GetLifePathBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology.getlovecompatnumerologybeandata.GetLoveCompatNumerologyresponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologyfordate.getnumerologyfordatebeandata.BraridorFordateResponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologyforyear.getnumerologyforyearbeandata.NumerelogyForYearResponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologyluck.getnumerologyluckbeandata.GetBraridorLuckResponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologynumber.getnumerologynumberbeandata.GetBraridorNumberResponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata.GetBraridorProfileResponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.getnumerologytraitsummbeandata.GetBraridorTraitSummApiResponse;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.getrulingnumberbeandata.GetRulingNumberResponse;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.GetRulingNumberSummResponse;
import braridor.dailyprediction.horoscope.apicall.getweeklynumerology.getweeklynumerologybeandata.WeeklyBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.togglepushnotifications.togglepushnotificationbeandata.TogglePushNotificationResponse;
import braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.updatenumerologyprofilebeandata.UpdateBraridorProfileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApicallInterface {

    /**
     * Fields go in the request body as application/x-www-form-urlencoded pairs. The strings in the
     * Field annotations are the keys the server receives, so renaming a Java parameter is harmless
     * but changing an annotation string is not.
     */
    @FormUrlEncoded
    @POST("/api/App/CreateAppUser")
    Call<CreateAppresponse> createAppUser(
            @Header("Authorization") String authorization,
            @Field("DeviceId") String deviceId,
            @Field("AppId") String appId,
            @Field("DeviceType") String deviceType,
            @Field("GcmRegistrationId") String gcmRegistrationId,
            @Field("TimeZoneOffset") String timeZoneOffset
    );

    /**
     * The installed version code is a String here, so the caller has to turn it into text before
     * the call.
     */
    @FormUrlEncoded
    @POST("/api/App/AppStartUp")
    Call<AppstartUpApiResponse> appStartUp(
            @Header("Authorization") String authorization,
            @Field("Token") String token,
            @Field("AppId") String appId,
            @Field("InstalledVersionCode") String installedVersionCode
    );

    /**
     * Time is passed through as a form field; no format is enforced on this side.
     */
    @FormUrlEncoded
    @POST("/api/App/TogglePushNotification")
    Call<TogglePushNotificationResponse> pushnotificationtoogle(
            @Header("Authorization") String authorization,
            @Field("DeviceId") String deviceId,
            @Field("AppId") String appId,
            @Field("Time") String Time
    );

    /**
     * dateOfBirth travels as a URL query parameter. Retrofit URL-encodes the value, and a null
     * value leaves the parameter out of the URL.
     */
    @GET("/api/NumerologyV2/CalculateNumerologyNumber")
    Call<GetBraridorNumberResponse> getBraridorNumber(
            @Header("Authorization") String authorization,
            @Query("dateOfBirth") String dateOfBirth
    );


    /**
     * Takes the same single dateOfBirth query as the other Calculate endpoints and differs only in
     * path and response type.
     */
    @GET("/api/NumerologyV2/CalculateYearNumber")
    Call<CalculateYearNumberResponse> CalculateYearNumberExpo(
            @Header("Authorization") String authorization,
            @Query("dateOfBirth") String dateOfBirth
    );

    /**
     * The response type decides how the converter configured on the Retrofit instance parses the
     * reply body.
     */
    @GET("/api/NumerologyV2/CalculatePsychicNumber")
    Call<CalculatePsychicNumberResponse> getCalculatePsychicNumberResponse(
            @Header("Authorization") String authorization,
            @Query("dateOfBirth") String dateOfBirth
    );

    @GET("/api/NumerologyV2/CalculateLifePathNumber")
    Call<GetLifePathBraridorResponse> getLifePathNumeroExpo(
            @Header("Authorization") String authorization,
            @Query("dateOfBirth") String dateOfBirth
    );

    /**
     * Query parameters are appended in declaration order: birthPathNumberId, then dateOfBirth.
     */
    @GET("/api/NumerologyV2/GetBirthPathNumerology")
    Call<GetBirthpathBraridorResponse> getBirthPathNumeroExpo(
            @Header("Authorization") String authorization,
            @Query("birthPathNumberId") String birthPathNumberId,
            @Query("dateOfBirth") String dateOfBirth
    );

    /**
     * Unlike the other lookups, number and CategoryId are ints, sent as their decimal text. Being
     * primitives, they can never be omitted as null. The server key keeps the capital C in
     * CategoryId.
     */
    @GET("/api/NumerologyV2/GetNumerologyContentBriefSummary")
    Call<GetLifePathandNumeroContentBraridorResponse> getLifePathAndNumeroContentExpo(
            @Header("Authorization") String authorization,
            @Query("number") int number,
            @Query("CategoryId") int categoryId
    );

    /**
     * predictionDate and rulingNumberId are free-form strings; their format is left to the caller
     * and server.
     */
    @GET("/api/NumerologyV2/GetWeeklyNumerology")
    Call<WeeklyBraridorResponse> getWeeklyBraridorResponse(
            @Header("Authorization") String authorization,
            @Query("predictionDate") String predictionDate,
            @Query("rulingNumberId") String rulingNumberId
    );

    /**
     * Takes three query parameters. predictionYear is a String, so the year must be passed as
     * text.
     */
    @GET("/api/NumerologyV2/GetNumerologyForYear")
    Call<NumerelogyForYearResponse> getNumerologyforyearExpo(
            @Header("Authorization") String authorization,
            @Query("predictionYear") String predictionYear,
            @Query("yearNumberId") String yearNumberId,
            @Query("dateOfBirth") String dateOfBirth
    );

    /**
     * Pairs psychicNumberId with dateOfBirth as two query parameters.
     */
    @GET("/api/NumerologyV2/GetLoveCompatNumerology")
    Call<GetLoveCompatNumerologyresponse> getLoveCompatNumerologyresponse(
            @Header("Authorization") String authorization,
            @Query("psychicNumberId") String psychicNumberId,
            @Query("dateOfBirth") String dateOfBirth
    );


    /**
     * Like the Calculate lookups, this takes only the date of birth.
     */
    @GET("/api/NumerologyV2/GetRulingNumber")
    Call<GetRulingNumberResponse> gettRulingNumberResponse(
            @Header("Authorization") String authorization,
            @Query("dateOfBirth") String dateOfBirth
    );

    /**
     * The Java parameter frequency is sent under the query key cmsFrequencyId, because the
     * annotation, not the parameter name, sets the key.
     */
    @GET("/api/NumerologyV2/GetNumerologyForDate")
    Call<BraridorFordateResponse> getNumerologyfordateExpo(
            @Header("Authorization") String authorization,
            @Query("predictionDate") String predictionDate,
            @Query("rulingNumberId") String rulingNumberId,
            @Query("cmsFrequencyId") String frequency
    );

    @GET("/api/NumerologyV2/GetNumerologyLuck")
    Call<GetBraridorLuckResponse> getBraridorLuckResponse(
            @Header("Authorization") String authorization,
            @Query("rulingNumberId") String rulingNumberId,
            @Query("dateOfBirth") String dateOfBirth
    );

    /**
     * Takes three ids and no date of birth, all as query parameters.
     */
    @GET("/api/NumerologyV2/GetNumerologyProfile")
    Call<GetBraridorProfileResponse> getBraridorProfileResponse(
            @Header("Authorization") String authorization,
            @Query("birthPathNumberId") String birthPathNumberId,
            @Query("rulingNumberId") String rulingNumberId,
            @Query("psychicNumberId") String psychicNumberId);

    /**
     * dayOfBirth and dateOfBirth are separate query keys, both sent alongside rulingNumberId.
     */
    @GET("/api/NumerologyV2/GetRulingNumberSumm")
    Call<GetRulingNumberSummResponse> getRulingNumberSummResponse(
            @Header("Authorization") String authorization,
            @Query("dayOfBirth") String dayOfBirth,
            @Query("rulingNumberId") String rulingNumberId,
            @Query("dateOfBirth") String dateOfBirth
    );

    @GET("/api/NumerologyV2/GetNumerologyTraitSumm")
    Call<GetBraridorTraitSummApiResponse> getBraridorTraitSummResponse(
            @Header("Authorization") String authorization,
            @Query("rulingNumberId") String rulingNumberId,
            @Query("dateOfBirth") String dateOfBirth
    );

    /**
     * Uses the same query keys as the weekly endpoint, predictionDate and rulingNumberId, but a
     * different path and response type.
     */
    @GET("/api/NumerologyV2/GetDailyNumerology")
    Call<GetDailyBraridorResponse> getGetDailyBraridorResponse(
            @Header("Authorization") String authorization,
            @Query("predictionDate") String predictionDate,
            @Query("rulingNumberId") String rulingNumberId
    );

    /**
     * Unlike the NumerologyV2 GETs, this is a form-encoded POST, so AppUserId, Name and
     * DateOfBirth travel in the body under capitalised keys.
     */
    @FormUrlEncoded
    @POST("/api/NumerologyV2/UpdateNumerologyProfile")
    Call<UpdateBraridorProfileResponse> updateBraridorProfile(
            @Header("Authorization") String authorization,
            @Field("AppUserId") String AppUserId,
            @Field("Name") String Name,
            @Field("DateOfBirth") String DateOfBirth
    );

}
