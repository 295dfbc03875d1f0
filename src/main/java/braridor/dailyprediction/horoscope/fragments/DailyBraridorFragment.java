/*
 * Shows nine number tiles and opens the daily reading screen for whichever number is chosen,
 * either by a tap or by asking the server for the ruling number of a date of birth. A tile tap
 * stores the number in numero_number, then showAdsIfLoaded waits two seconds behind a spinner and
 * either shows the interstitial or calls nextActivity directly. When an ad is shown, its listener
 * calls nextActivity once the ad closes or leaves the app. In the date-of-birth path, dialogboxDOB
 * collects d, m and y from spinners, validates them, and hands them to populateSetDate, whose
 * server call ends in onSuccess setting numero_number and calling nextActivity. onAttach must run
 * before onCreate, because the ad and the runOnUiThread call rely on the context and host stored
 * there.
 */
package braridor.dailyprediction.horoscope.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.activity.DailyBraridorActivity;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.GetRulingNumberApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.GetRulingNumberApicall;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.getrulingnumberbeandata.GetRulingNumberResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.DateValidator;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Grid of numbers 1–9. A tap picks a number, waits behind a progress dialog, may show an
 * interstitial, and then opens DailyBraridorActivity with that number. The date-of-birth dialog
 * instead obtains the ruling number from the server.
 */
public class DailyBraridorFragment extends Fragment implements View.OnClickListener, MainViewInterface, GetRulingNumberApiResponseInterface {
    private Button button_ok;
    /**
     * Last birth date sent to the server, in month/day/year order, written only by
     * populateSetDate.
     */
    String dob;
    /**
     * Saved ruling number read from StatusPreference in onCreateView; setColor compares it against
     * "1" to "9" to pick which label to highlight.
     */
    private String number;
    private ImageView number_one, number_two, number_three, number_four, number_five;
    private ImageView number_six, number_seven, number_eight, number_nine;
    private LinearLayout dob_click;
    private TextView dob_click_text, textdate;
    private int dd, mm, yy, days;
    /**
     * Day, month and year strings shared by the spinner listeners, readDobFields and the OK
     * button; the OK check treats "DD", "MM" and "YYYY" as nothing selected.
     */
    private String m, d, y;
    String name;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    String BirthPathNumber, RullingNumber;
    private ProgressDialog pDialog;
    private ImageView dialog_close;
    private EditText date_edittext, month_edittext, yearly_edittext;
    private TextView dob_dateset, text_new, text_one, text_two, text_three, text_four, text_five, text_six, text_seven, text_eight, text_nine;
    /**
     * Number passed to DailyBraridorActivity. Both tile taps and onSuccess write it and
     * nextActivity reads it later, so whichever writes last decides which reading opens.
     */
    private String numero_number;
    //Ads
    private InterstitialAd mInterstitialAd;
    /**
     * Host activity cast in onAttach; showAdsIfLoaded uses it to dismiss the progress dialog
     * through runOnUiThread.
     */
    private MainActivity mMainActivity;
    private Context mContext;
    /**
     * Progress dialog owned by showDialog and hideDialog; the dialog built in dialogboxDOB is a
     * separate local and is never closed through this field.
     */
    private ProgressDialog dialog;
    /**
     * Set in onCreateView and used by showDialog to build the progress dialog.
     */
    Context context;
    private GetRulingNumberApicall mGetRulingNumberApicall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mContext is already set here because the fragment lifecycle calls onAttach before
        // onCreate.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dh_grid, container, false);
        context = getActivity();
        cd = new ConnectionDetector(getActivity());
        text_new = view.findViewById(R.id.text_new);
        dob_click = view.findViewById(R.id.dob_click);
        dob_click_text = view.findViewById(R.id.dob_click_text);
        number_one = view.findViewById(R.id.number_one);
        number_two = view.findViewById(R.id.number_two);
        number_three = view.findViewById(R.id.number_three);
        number_four = view.findViewById(R.id.number_four);
        number_five = view.findViewById(R.id.number_five);
        number_six = view.findViewById(R.id.number_six);
        number_seven = view.findViewById(R.id.number_seven);
        number_eight = view.findViewById(R.id.number_eight);
        number_nine = view.findViewById(R.id.number_nine);
        textdate = view.findViewById(R.id.textdate);
        text_one = view.findViewById(R.id.text_one);
        text_two = view.findViewById(R.id.text_two);
        text_three = view.findViewById(R.id.text_three);
        text_four = view.findViewById(R.id.text_four);
        text_five = view.findViewById(R.id.text_five);
        text_six = view.findViewById(R.id.text_six);
        text_seven = view.findViewById(R.id.text_seven);
        text_eight = view.findViewById(R.id.text_eight);
        text_nine = view.findViewById(R.id.text_nine);
        // The saved number must be read before setColor, which compares against it.
        number = StatusPreference.getRuingName(getActivity());
        try {
            // Any exception from setColor is ignored, such as a NullPointerException when no
            // number is saved, and all labels keep their layout colors.
            setColor();
        } catch (Exception e) {

        }
        number_one.setOnClickListener(this);
        number_two.setOnClickListener(this);
        number_three.setOnClickListener(this);
        number_four.setOnClickListener(this);
        number_five.setOnClickListener(this);
        number_six.setOnClickListener(this);
        number_seven.setOnClickListener(this);
        number_eight.setOnClickListener(this);
        number_nine.setOnClickListener(this);
        dob_click.setOnClickListener(this);
        text_new.setText("CALCULATED FROM \n YOUR RULING NUMBER");
        dob_click_text.setText("Don't know your Ruling Number?");
        StatusPreference.setdynamicland(getActivity(), "dailyNum");
        // Loading starts as soon as the view is built, so the ad may be ready by the time the
        // two-second wait after a tap ends.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // If the ad fails to load, this listener does nothing; isLoaded then stays false, and
        // showAdsIfLoaded falls back to calling nextActivity itself.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The reading opens only after the user closes the ad; numero_number still holds
                // the tapped value.
                nextActivity();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the app through the ad also opens the reading, so it is waiting when the
                // user returns.
                nextActivity();
            }

            @Override
            public void onAdLoaded() {

            }
        });
        return view;
    }


    @Override
    public void onClick(View v) {
        // Each tile stores its own digit as a string and goes through the same ad step; dob_click
        // opens the date-of-birth dialog instead.
        switch (v.getId()) {
            case R.id.number_one:
                // numero_number must be set before showAdsIfLoaded, because nextActivity
                // reads it only after the delay or after the ad closes.
                numero_number = "1";
                showAdsIfLoaded();
                break;
            case R.id.number_two:
                numero_number = "2";
                showAdsIfLoaded();
                break;
            case R.id.number_three:
                numero_number = "3";
                showAdsIfLoaded();
                break;
            case R.id.number_four:
                numero_number = "4";
                showAdsIfLoaded();
                break;
            case R.id.number_five:
                numero_number = "5";
                showAdsIfLoaded();
                break;
            case R.id.number_six:
                numero_number = "6";
                showAdsIfLoaded();
                break;
            case R.id.number_seven:
                numero_number = "7";
                showAdsIfLoaded();
                break;
            case R.id.number_eight:
                numero_number = "8";
                showAdsIfLoaded();
                break;
            case R.id.number_nine:
                numero_number = "9";
                showAdsIfLoaded();
                break;
            case R.id.dob_click:
                dialogboxDOB();
                break;
        }
    }

    /**
     * Shows the spinner, then after 2000 ms hides it and either shows the loaded interstitial,
     * leaving nextActivity to the ad listener, or calls nextActivity at once. Two taps within the
     * delay post two runnables; showDialog closes the first spinner, and both runnables still run
     * with the latest numero_number.
     */
    public void showAdsIfLoaded() {
        showDialog();
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                // A fragment that left its activity during the delay opens nothing.
                if (getActivity() == null) {
                    return;
                }
                // The spinner is dismissed before the ad or the next screen appears, so it is not
                // left over either one.
                mMainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                    }
                });


                // isLoaded is false both while the ad is still loading and after it failed, and
                // both cases go straight to the reading.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    nextActivity();
                }
            }
        }, 2000);

    }

    /**
     * Paints only the one label that matches the saved number in the accent color; for example,
     * number "4" recolors text_four alone. Any value outside "1" to "9" changes nothing.
     */
    public void setColor() {

        if (number.equals("1")) {
            text_one.setTextColor(Color.parseColor("#f0235c"));

        } else if (number.equals("2")) {
            text_two.setTextColor(Color.parseColor("#f0235c"));

        } else if (number.equals("3")) {
            text_three.setTextColor(Color.parseColor("#f0235c"));

        } else if (number.equals("4")) {
            text_four.setTextColor(Color.parseColor("#f0235c"));

        } else if (number.equals("5")) {
            text_five.setTextColor(Color.parseColor("#f0235c"));

        } else if (number.equals("6")) {
            text_six.setTextColor(Color.parseColor("#f0235c"));

        } else if (number.equals("7")) {
            text_seven.setTextColor(Color.parseColor("#f0235c"));

        } else if (number.equals("8")) {
            text_eight.setTextColor(Color.parseColor("#f0235c"));

        } else if (number.equals("9")) {
            text_nine.setTextColor(Color.parseColor("#f0235c"));

        }

    }

    /**
     * Opens the daily reading for numero_number, passed as "numero_number". Without a
     * connection it only shows a toast and stays on this screen.
     */
    public void nextActivity() {
        // Connectivity is checked when navigation happens, not when the tap happens, so a
        // connection lost during the delay or the ad still blocks the screen change.
        if (cd.isConnectingToInternet()) {
            Intent mIntent = new Intent(getActivity(), DailyBraridorActivity.class);
            mIntent.putExtra("numero_number", numero_number);
            startActivity(mIntent);
        } else {
            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Joins the parts month first: day "05", month "03" and year "1990" give "03/05/1990". That
     * string is shown in textdate, stored in dob and sent to updateRulingNumber, even though the
     * dialog validated the date day first.
     */
    public void populateSetDate(String day, String month, String year) {
        String birthday = month + "/" + day + "/" + year;
        textdate.setText(birthday);
        dob = month + "/" + day + "/" + year;
        // A fresh detector is built from the application context. isInternetPresent keeps the
        // result, but the branch below asks the detector again.
        cd = new ConnectionDetector(getActivity().getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();

        // The fragment fills both roles it implements: MainViewInterface through showDialog and
        // hideDialog, and GetRulingNumberApiResponseInterface through onSuccess and onError.
        mGetRulingNumberApicall = new GetRulingNumberApicall(this, this, getActivity());

        if (cd.isConnectingToInternet()) {
            mGetRulingNumberApicall.updateRulingNumber(dob);
        } else {
            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Date picker dialog that starts at today's date and has a custom dark title bar. onDateSet is
     * empty, so choosing a date here writes no field.
     */
    public class SelectDateFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datepickerdialog = new DatePickerDialog(getActivity(), this, year, month, day);
            TextView textview = new TextView(getActivity());
            textview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            textview.setPadding(5, 3, 5, 3);
            textview.setGravity(Gravity.CENTER);
            textview.setTextColor(Color.parseColor("#ffffff"));
            textview.setBackgroundColor(Color.parseColor("#0f3645"));
            textview.setText("Select Your Date Of Birth");

            datepickerdialog.setCustomTitle(textview);
            datepickerdialog.show();
            return datepickerdialog;

        }

        @Override
        public void onDateSet(DatePicker datepicker, int year, int month, int day) {

        }
    }

    /**
     * Shows SelectDateFragment; any exception, such as one caused by a detached fragment with no
     * activity, is printed and swallowed.
     */
    public void selectDate() {
        try {
            DialogFragment newFragment = new SelectDateFragment();
            newFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDialog() {
        // A dialog still up from an earlier tap is closed first, so none is left orphaned.
        hideDialog();
        dialog = new ProgressDialog(context);
        try {
            // The dialog is shown before its content view and background are replaced by the
            // centered progress layout on a transparent window.
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.progress_item_center);
            // Not cancelable, so the back key cannot close it; only hideDialog does.
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        // The null check covers calls made before showDialog ever ran.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onSuccess(GetRulingNumberResponse mGetRulingNumberResponse) {

        // The server's ruling number id replaces any tile choice. This path calls nextActivity
        // directly and skips the ad step.
        numero_number = String.valueOf(mGetRulingNumberResponse.getData().getRulingNumberId());
        nextActivity();

    }

    @Override
    public void onError(String errorMessage) {
        // On failure the user only sees a short toast and stays on the grid.
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Overwrites d, m and y with the text of the three edit fields and shows them in
     * day/month/year order in dob_dateset.
     */
    public void readDobFields() {
        d = date_edittext.getText().toString();
        m = month_edittext.getText().toString();
        y = yearly_edittext.getText().toString();
        dob_dateset.setText(d + "/" + m + "/" + y);
    }

    /**
     * Returns true only when day, month and year are all non-empty. It first overwrites d, m and y
     * from the text fields through readDobFields.
     */
    private boolean areDateFieldsFilled() {
        readDobFields();
        // Example: d "12", m "" and y "1990" return false, because the month check fails.
        if (d == null || d.isEmpty()) {
            return false;
        } else
            return !(m == null || m.isEmpty()) && !(y == null || y.isEmpty());
    }


    /**
     * Builds the date-of-birth dialog. The year list holds "YYYY" followed by every year from the
     * current one down to 1900, so it has current year minus 1898 entries. The day and month
     * spinners come from array resources.
     */
    public void dialogboxDOB() {
        // This local dialog hides the progress dialog field, so only its close button or an
        // accepted date dismisses it.
        final Dialog dialog = new Dialog(getActivity(), R.style.MyMaterialTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dateofbirthnew);
        button_ok = dialog.findViewById(R.id.button_ok_new);
        ArrayList<String> category = new ArrayList<String>();
        int year = Calendar.getInstance().get(Calendar.YEAR);

        category.add("YYYY");
        for (int i = year; i >= 1900; i--) {
            category.add(Integer.toString(i));
        }

        final Spinner spinnerdate = dialog.findViewById(R.id.spinner);
        final Spinner spinnermonth = dialog.findViewById(R.id.spinnermonth);
        final Spinner spinneryear = dialog.findViewById(R.id.spinneryear);
        dialog_close = dialog.findViewById(R.id.dialog_close);
        ArrayAdapter<CharSequence> adapterdate = ArrayAdapter.createFromResource(getActivity(),
                R.array.planets_array, android.R.layout.simple_spinner_dropdown_item);
        adapterdate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerdate.setAdapter(adapterdate);
        ArrayAdapter<CharSequence> adaptermonth = ArrayAdapter.createFromResource(getActivity(),
                R.array.month_array, android.R.layout.simple_spinner_dropdown_item);
        adaptermonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnermonth.setAdapter(adaptermonth);
        ArrayAdapter adapteryear = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, category);
        adapteryear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinneryear.setAdapter(adapteryear);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Spinners report their first selection once laid out, so d, m and y start with each
        // list's first item and are then replaced by each new pick.
        spinnerdate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Object item = parent.getItemAtPosition(pos);
                d = item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnermonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Object item = parent.getItemAtPosition(pos);
                m = item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinneryear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Object item = parent.getItemAtPosition(pos);
                y = item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = m + "/" + d + "/" + y;
                // If any field still holds its placeholder, the same toast appears and the dialog
                // stays open. The first three checks catch every such case before the combined
                // checks below.
                if (m.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (d.equals("DD")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (y.equals("YYYY")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (y.equals("YYYY") && d.equals("DD")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (y.equals("YYYY") && m.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (d.equals("DD") && m.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (d.equals("DD") && m.equals("MM") && y.equals("YYYY")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else {

                    // The date is first checked by DateValidator in day/month/year order, then
                    // parsed with the same pattern so it can be compared with the current time.
                    if (DateValidator.isThisDateValid(d + "/" + m + "/" + y)) {
                        String DOB = d + "/" + m + "/" + y;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                        try {
                            Date mDate = sdf.parse(DOB);
                            long timeInMilliseconds = mDate.getTime();

                            // Only dates later than now are rejected. Today's date parses to
                            // midnight, which is earlier than now, so it passes.
                            if (System.currentTimeMillis() < timeInMilliseconds) {
                                Toast.makeText(getActivity(), "Date is not valid", Toast.LENGTH_SHORT).show();
                            } else {

                                // The server request starts before the dialog closes. A parse
                                // exception is swallowed and leaves the dialog open with no
                                // message.
                                populateSetDate(d, m, y);
                                dialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        Toast.makeText(getActivity(), "Date is not valid", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Cancels the ruling-number call if populateSetDate ever created one; the field stays null
     * when no date was accepted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGetRulingNumberApicall!=null){
            mGetRulingNumberApicall.cancelCall();
        }
    }

    /**
     * Stores the context used in onCreate and casts it to MainActivity for showAdsIfLoaded. Any
     * other host fails here with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        mMainActivity = (MainActivity) context;
    }
}
