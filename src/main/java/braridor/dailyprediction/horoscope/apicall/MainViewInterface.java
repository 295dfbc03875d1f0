/*
 * A view implements this so callers can show and hide its dialog.
 */
package braridor.dailyprediction.horoscope.apicall;

public interface MainViewInterface {
    void showDialog();
    void hideDialog();
}
