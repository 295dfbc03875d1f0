/*
 * Declares a public class with no fields, constructors or methods.
 */
package braridor.dailyprediction.horoscope.apicall.numerologyforyearapicall;

public class BraridorForYearApiCall {
}
