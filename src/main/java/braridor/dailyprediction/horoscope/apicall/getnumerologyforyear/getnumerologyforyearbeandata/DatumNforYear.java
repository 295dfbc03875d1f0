/*
 * Holds one yearly numerology prediction as Gson fills it from JSON, each field bound by
 * @SerializedName to a capitalized key and reached through plain getters and setters. The year and
 * ids are boxed Integers, so missing keys leave them null instead of zero, and unboxing such a
 * null throws. The @Expose marks only matter when the Gson instance is built to skip fields
 * without them.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyforyear.getnumerologyforyearbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumNforYear {

        @SerializedName("YearBraridorId")
        @Expose
        private Integer yearBraridorId;
        /**
         * PredictionYear is read as a number here, while GetBraridorForYearApicall sends the year
         * in the request as a String.
         */
        @SerializedName("PredictionYear")
        @Expose
        private Integer predictionYear;
        /**
         * LanguageId is kept as a String, unlike the numeric ids beside it.
         */
        @SerializedName("LanguageId")
        @Expose
        private String languageId;
        @SerializedName("Prediction")
        @Expose
        private String prediction;
        /**
         * YearNumberId pairs with YearNumberName and YearNumberEnName. Each of the three keys is
         * mapped on its own, so any one can be null while the others are set.
         */
        @SerializedName("YearNumberId")
        @Expose
        private Integer yearNumberId;
        @SerializedName("YearNumberName")
        @Expose
        private String yearNumberName;
        @SerializedName("YearNumberEnName")
        @Expose
        private String yearNumberEnName;

        public Integer getYearBraridorId() {
                return yearBraridorId;
        }

        public void setYearBraridorId(Integer yearBraridorId) {
                this.yearBraridorId = yearBraridorId;
        }

        public Integer getPredictionYear() {
                return predictionYear;
        }

        public void setPredictionYear(Integer predictionYear) {
                this.predictionYear = predictionYear;
        }

        public String getLanguageId() {
                return languageId;
        }

        public void setLanguageId(String languageId) {
                this.languageId = languageId;
        }

        public String getPrediction() {
                return prediction;
        }

        public void setPrediction(String prediction) {
                this.prediction = prediction;
        }

        public Integer getYearNumberId() {
                return yearNumberId;
        }

        public void setYearNumberId(Integer yearNumberId) {
                this.yearNumberId = yearNumberId;
        }

        public String getYearNumberName() {
                return yearNumberName;
        }

        public void setYearNumberName(String yearNumberName) {
                this.yearNumberName = yearNumberName;
        }

        public String getYearNumberEnName() {
                return yearNumberEnName;
        }

        public void setYearNumberEnName(String yearNumberEnName) {
                this.yearNumberEnName = yearNumberEnName;
        }

}
