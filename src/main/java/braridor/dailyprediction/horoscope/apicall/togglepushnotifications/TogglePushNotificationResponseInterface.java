/*
 * Listener for the push-notification toggle: onSuccess receives the non-null parsed body from
 * TogglePushNotificationApicall, and onError receives a message meant for display.
 */
package braridor.dailyprediction.horoscope.apicall.togglepushnotifications;

import braridor.dailyprediction.horoscope.apicall.togglepushnotifications.togglepushnotificationbeandata.TogglePushNotificationResponse;

public interface TogglePushNotificationResponseInterface {
    void onSuccess(TogglePushNotificationResponse response);

    void onError(String message);
}
