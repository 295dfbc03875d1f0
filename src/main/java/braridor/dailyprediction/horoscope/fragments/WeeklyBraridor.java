/*
 * Shows nine tappable number images and sends the chosen number to WeeklyActivity, with an
 * interstitial ad shown in between when one has loaded. A tap stores the digit in numero_number
 * and shows a spinner. After two seconds it either shows the ad, whose close or leave-application
 * callbacks navigate, or it navigates at once. The "Don't know your Ruling Number?" link opens a
 * date-of-birth dialog instead; a valid past date goes to GetRulingNumberApicall, and onSuccess
 * replaces numero_number with the returned id before the same navigation. The spinner listeners
 * write the shared day, month and year fields, and the dialog's OK handler reads them; onAttach
 * must run before onCreate because onCreate uses mContext.
 */
package braridor.dailyprediction.horoscope.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.activity.WeeklyActivity;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.GetRulingNumberApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.GetRulingNumberApicall;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.getrulingnumberbeandata.GetRulingNumberResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.DateValidator;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Implements MainViewInterface, which supplies showDialog and hideDialog for the progress spinner,
 * and GetRulingNumberApiResponseInterface, which receives the ruling-number lookup result in
 * onSuccess or onError.
 */
public class WeeklyBraridor extends Fragment implements View.OnClickListener, MainViewInterface, GetRulingNumberApiResponseInterface {

    private TextView text_new;
    private ImageView number_one, number_two, number_three, number_four, number_five, number_six, number_seven, number_eight, number_nine, dialog_close;
    private TextView textdate, text_one, text_two, text_three, text_four, text_five, text_six, text_seven, text_eight, text_nine;
    private InterstitialAd mInterstitialAd;
    private ProgressDialog pDialog;
    /**
     * number is the stored ruling number read in onCreateView and used only to pick which label to
     * highlight; numero_number is the value handed to WeeklyActivity, set either by a tap or by
     * the API response.
     */
    private String number, numero_number;
    /**
     * Written by the three spinner listeners and by readDobFields, and read by the OK handler. The
     * OK handler treats the values "DD", "MM" and "YYYY" as not chosen.
     */
    private String day, month, year;
    private LinearLayout dob_click;
    private TextView dob_click_text;
    private Button button_ok;
    String RullingNumber;
    String BirthPathNumber;
    String dob;
    private EditText date_edittext;
    private EditText month_edittext;
    private int dayField;
    private int monthField;
    private int yearField;
    private int days;
    private EditText yearly_edittext;
    private TextView dob_dateset;
    String name;
    ConnectionDetector connectionDetector;
    Boolean isInternetPresent = false;
    private GetRulingNumberApicall mGetRulingNumberApicall;
    /**
     * Progress spinner used by showDialog and hideDialog; dialogboxDOB declares a local Dialog of
     * the same name that hides this field inside that method.
     */
    private ProgressDialog dialog;
    Context context;
    private Context mContext;
    private MainActivity mMainActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext was assigned in onAttach, which the fragment lifecycle runs before onCreate, so
        // the ad object gets the host context here.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dh_grid, container, false);
        context = getActivity();
        connectionDetector = new ConnectionDetector(getActivity());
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
        // If number is null, number.equals in setColor throws; the catch swallows that, and every
        // label keeps its default color.
        number = StatusPreference.getRuingName(getActivity());
        try {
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
        StatusPreference.setdynamicland(getActivity(), "dailyNum");
        text_new.setText("CALCULATED FROM \n YOUR RULING NUMBER");
        dob_click_text.setText("Don't know your Ruling Number?");
        // The interstitial is requested only here, once per view creation; later taps reuse
        // whatever state this single request reached.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Both onAdClosed and onAdLeftApplication navigate, so the destination opens after the ad
        // however the user leaves it. Failed and successful loads do nothing here; showAdsIfLoaded
        // checks isLoaded to choose between showing the ad and navigating at once.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                nextActivity();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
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
        // Each number image maps to its digit as a string. For example, tapping number_four sets
        // numero_number to "4" and falls through to showAdsIfLoaded.
        switch (v.getId()) {
            case R.id.number_one:
                numero_number = "1";
                break;
            case R.id.number_two:
                numero_number = "2";
                break;
            case R.id.number_three:
                numero_number = "3";
                break;
            case R.id.number_four:
                numero_number = "4";
                break;
            case R.id.number_five:
                numero_number = "5";
                break;
            case R.id.number_six:
                numero_number = "6";
                break;
            case R.id.number_seven:
                numero_number = "7";
                break;
            case R.id.number_eight:
                numero_number = "8";
                break;
            case R.id.number_nine:
                numero_number = "9";
                break;

            // The date-of-birth link returns early: it opens the dialog instead of the
            // ad-then-navigate flow, and numero_number stays as it was.
            case R.id.dob_click:
                dialogboxDOB();
                return;
        }
        // Only the ten views above have this listener, so every path reaching here has just set
        // numero_number from a tapped number.
        showAdsIfLoaded();
    }


    /**
     * Called on the main thread from onClick, so new Handler() posts back to that thread's looper.
     * The spinner stays up for a fixed 2000 ms before the ad-or-navigate decision runs.
     */
    public void showAdsIfLoaded() {

        showDialog();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // A fragment that left its activity during the delay opens nothing.
                if (getActivity() == null) {
                    return;
                }
                // mMainActivity is the host cast in onAttach; the getActivity() check just above
                // means the fragment is still attached when this hides the spinner.
                mMainActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        hideDialog();

                    }
                });
                // When the ad is shown, navigation is left to the AdListener callbacks; otherwise
                // nextActivity runs immediately.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {
                    nextActivity();
                }
            }
        }, 2000);

    }


    /**
     * Highlights at most one label by comparing the string, not a number. For example, number "4"
     * colors text_four, while "10" or "" matches no branch and changes nothing.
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

    // Activity to be shown
    public void nextActivity() {
        // Connectivity is checked at navigation time, not at tap time. Without a connection, only
        // a toast appears and numero_number is kept for a later tap.
        if (connectionDetector.isConnectingToInternet()) {

            Intent intent = new Intent(getActivity(), WeeklyActivity.class);
            intent.putExtra("numero_number", numero_number);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The date is written as month/day/year, while the dialog validates it as day/month/year. For
     * example, day 5, month 3 and year 1990 produce "3/5/1990", which becomes dob and is sent to
     * updateRulingNumber. The field connectionDetector is replaced with one built on the
     * application context. The call object receives this fragment as both view and response
     * listener, so the result comes back through onSuccess or onError.
     */
    public void populateSetDate(String day, String month, String year) {

        // Set date to TextView

        textdate.setText(month + "/" + day + "/" + year);
        dob = textdate.getText().toString();
        connectionDetector = new ConnectionDetector(getActivity().getApplicationContext());
        isInternetPresent = connectionDetector.isConnectingToInternet();
        mGetRulingNumberApicall = new GetRulingNumberApicall(this, this, getActivity());
        if (isInternetPresent) {
            mGetRulingNumberApicall.updateRulingNumber(dob);
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "Internet Connection is not Available !", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showDialog() {
        // A dialog still up from an earlier tap is closed first, so none is left orphaned.
        hideDialog();
        // Built on the context stored in onCreateView, and shown before its content view is
        // swapped for progress_item_center on a transparent window background. Any exception is
        // only printed, so the delayed runnable in showAdsIfLoaded still runs.
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        // The null check lets hideDialog run before any spinner was ever created, as showDialog
        // does on its first call.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(GetRulingNumberResponse getRulingNumberApiResponse) {
        // The integer id becomes its decimal string; for example, id 7 becomes "7". This matches
        // the format a tapped number produces.
        numero_number = Integer.toString(getRulingNumberApiResponse.getData().getRulingNumberId());
        nextActivity();
    }

    @Override
    public void onError(String error) {
        // On failure only the error text is shown; no navigation happens, and the date dialog has
        // already been dismissed.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

    }

    /**
     * Overwrites the shared day, month and year with the three text fields' contents and echoes
     * them in day/month/year order.
     */
    public void readDobFields() {
        day = date_edittext.getText().toString();
        month = month_edittext.getText().toString();
        year = yearly_edittext.getText().toString();
        dob_dateset.setText(day + "/" + month + "/" + year);
    }

    /**
     * Returns true only when all three strings are non-null and non-empty; it does not check that
     * they form a real date.
     */
    private boolean areDateFieldsFilled() {
        readDobFields();
        if (((day) != null && !(day).isEmpty())
                && ((month) != null && !(month).isEmpty())
                && ((year) != null && !(year).isEmpty())
        ) {
            return true;
        }
        return false;
    }


    /**
     * Builds the date-of-birth dialog each time the link is tapped; the three spinners feed the
     * shared fields, and OK hands a checked date to populateSetDate.
     */
    public void dialogboxDOB() {


        final Dialog dialog = new Dialog(getActivity(), R.style.MyMaterialTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dateofbirthnew);


        dialog_close = dialog.findViewById(R.id.dialog_close);
        button_ok = dialog.findViewById(R.id.button_ok_new);

        List<String> years = new ArrayList<String>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        years.add("YYYY");
        // The list holds the placeholder and then every year from the current one down to 1900.
        // For a current year Y, that makes Y minus 1898 entries, with index 0 as "YYYY".
        for (int i = thisYear; i >= 1900; i--) {
            years.add(Integer.toString(i));
        }

        Spinner spinner_day = dialog.findViewById(R.id.spinner);
        Spinner spinner_month = dialog.findViewById(R.id.spinnermonth);
        Spinner spinner_year = dialog.findViewById(R.id.spinneryear);


        ArrayAdapter<CharSequence> dayadapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.planets_array, android.R.layout.simple_spinner_dropdown_item);


        dayadapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_day.setAdapter(dayadapter);

        ArrayAdapter<CharSequence> monthadapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.month_array, android.R.layout.simple_spinner_dropdown_item);


        monthadapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_month.setAdapter(monthadapter);


        ArrayAdapter<String> yearadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, years);

        // Drop down layout style - list view with radio button
        yearadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner_year.setAdapter(yearadapter);

        dialog.show();
        // Width fills the screen and height wraps the content; getWindow() is used after show().
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each spinner copies its selected item's text into the shared field. Spinner also reports
        // its initial selection, so each field starts with the first item of its list until the
        // user picks another.
        spinner_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object items = parent.getItemAtPosition(position);
                day = items.toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object items = parent.getItemAtPosition(position);
                month = items.toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object items = parent.getItemAtPosition(position);
                year = items.toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Validates the selected date before looking up the ruling number
        button_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String dateString = month + "/" + day + "/" + year;
                // Any field still on its placeholder gets the same "Please Select all fields."
                // toast, and the dialog stays open.
                if (month.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();
                } else if (day.equals("DD")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();
                } else if (year.equals("YYYY")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();
                } else if (year.equals("YYYY") && day.equals("DD")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();
                } else if (year.equals("YYYY") && month.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();
                } else if (day.equals("DD") && month.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (day.equals("DD") && month.equals("MM") && year.equals("YYYY")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (DateValidator.isThisDateValid(day + "/" + month + "/" + year)) {
                    String dateTimeRegisterString = day + "/" + month + "/" + year;
                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date date = inputFormat.parse(dateTimeRegisterString);
                        // The parsed date is local midnight, so today's date passes and any later
                        // date shows "Date is not valid". A parse exception is swallowed, which
                        // leaves the dialog open with no message.
                        if (System.currentTimeMillis() < date.getTime()) {
                            Toast.makeText(getActivity(), "Date is not valid", Toast.LENGTH_SHORT).show();
                        } else {
                            // The lookup starts before the dialog closes; its result arrives later
                            // through onSuccess or onError.
                            populateSetDate(day, month, year);
                            dialog.dismiss();
                        }
                    } catch (Exception exception) {

                    }
                } else {
                    Toast.makeText(getActivity(), "Date is not valid", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the pending ruling-number call keeps onSuccess from navigating after the
        // fragment is destroyed.
        if (mGetRulingNumberApicall != null) {
            mGetRulingNumberApicall.cancelCall();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host to be a MainActivity, or a ClassCastException is thrown.
        // showAdsIfLoaded later uses this reference.
        mMainActivity = (MainActivity) context;
    }
}
