package braridor.dailyprediction.horoscope.apicall.createapp.beandata;

/**
 * Gson model for the "PhoneDevice" object inside AppUser. No caller reads its members, so the
 * keys the server sends are ignored.
 */
public class PhoneDevice {
}
