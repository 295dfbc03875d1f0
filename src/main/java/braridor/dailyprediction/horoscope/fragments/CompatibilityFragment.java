/*
 * Shows a grid of nine numbers with the user's stored psychic number highlighted, and opens
 * CompatibilityActivity with the number the user picks. Tapping a number sets
 * compatibility_number, shows a spinner for two seconds, then either shows the interstitial or
 * goes on at once. Closing or leaving the ad also calls nextActivity. The date-of-birth dialog is
 * the other path: it collects day, month and year from spinners and checks them, then
 * populateSetDate sends the date to CalculatePsychicNumberApicall. That call's onSuccess fills
 * compatibility_number and navigates. onAttach must run first, because onCreate builds the ad from
 * mContext and showAdsIfLoaded uses the MainActivity stored there.
 */
package braridor.dailyprediction.horoscope.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import braridor.dailyprediction.horoscope.activity.CompatibilityActivity;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.calculatepsychicnumber.CalculatePsychicNumberApicall;
import braridor.dailyprediction.horoscope.apicall.calculatepsychicnumber.CalculatePsychicNumberResponseInterface;
import braridor.dailyprediction.horoscope.apicall.calculatepsychicnumber.calculatepsychicnumberbeandata.CalculatePsychicNumberResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.DateValidator;
import braridor.dailyprediction.horoscope.utils.ServiceProcessor;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import org.json.JSONObject;

/**
 * Acts as the click listener for the grid and the date link. It also supplies showDialog and
 * hideDialog for MainViewInterface and receives the psychic-number results, so the API call
 * reports back through this one object.
 */
public class CompatibilityFragment extends Fragment implements View.OnClickListener,
        MainViewInterface, CalculatePsychicNumberResponseInterface {
    /**
     * Replaced in populateSetDate by a detector built on the application context; nextActivity
     * checks whichever instance is current.
     */
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    Context context;

    private TextView text_new;
    private LinearLayout dob_click;
    private TextView dob_click_text;
    private ImageView number_one, number_two, number_three, number_four, number_five,
            number_six, number_seven, number_eight, number_nine;
    private TextView textdate, text_one, text_two, text_three, text_four, text_five,
            text_six, text_seven, text_eight, text_nine;
    /**
     * name comes from preferences in onCreateView, and dob is the month/day/year text built in
     * populateSetDate; DOBReadingAsync sends both.
     */
    String name, dob;
    private CalculatePsychicNumberApicall mCalculatePsychicNumberApicall;
    /**
     * Written only from a successful DOBReadingAsync response.
     */
    String BirthPathNumber, RullingNumber;
    /**
     * Sent to CompatibilityActivity as the "compatibility_number" extra; a grid tap, onSuccess or
     * DOBReadingAsync can set it, and the last writer wins.
     */
    private String compatibility_number;

    /**
     * Kept apart from dialog so the async task's spinner and the tap or API spinner never dismiss
     * each other.
     */
    private ProgressDialog pDialog;
    /**
     * number is the stored psychic number compared in setColor; d, m and y are written by the
     * spinner listeners and read by the OK button.
     */
    private String number,y,m,d;
    private int dd, mm, yy, days;

    private EditText date_edittext, yearly_edittext, month_edittext;
    private ImageView dialog_close;
    private Button button_ok;
    private TextView dob_dateset;
    private ProgressDialog dialog;

    private InterstitialAd mInterstitialAd;
    /**
     * Both are set in onAttach before any other lifecycle method reads them.
     */
    private Context mContext;
    private MainActivity mMainActivity;

    public CompatibilityFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is already set here because the fragment lifecycle calls onAttach before
        // onCreate.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.numbers_grid, container, false);
        context = getActivity();

        cd = new ConnectionDetector(getActivity());
        text_new = view.findViewById(R.id.text_new);
        dob_click = view.findViewById(R.id.dob_click);
        dob_click_text = view.findViewById(R.id.dob_click_text);
        number_one = view.findViewById(R.id.number_one);
        number_two = view.findViewById(R.id.number_two);
        number_three = view.findViewById(R.id.number_three);
        number_four =  view.findViewById(R.id.number_four);
        number_five = view.findViewById(R.id.number_five);
        number_six = view.findViewById(R.id.number_six);
        number_seven = view.findViewById(R.id.number_seven);
        number_eight =  view.findViewById(R.id.number_eight);
        number_nine =  view.findViewById(R.id.number_nine);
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

        // Must be read before setColor, which compares this string against "1" to "9".
        number = StatusPreference.getPsychicNumber(getActivity());

        // Any exception from setColor is swallowed, so the view is still returned, just without a
        // highlighted label.
        try {
            setColor();
        } catch (Exception ex) {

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

        text_new.setText("CALCULATED FROM \n YOUR PSYCHIC NUMBER");
        dob_click_text.setText("Don't know your Psychic Number?");


        // Stored for DOBReadingAsync, which sends it as "Name".
        name = StatusPreference.getTokenValuen(getActivity());

        // Load the interstitial ad; closing or leaving it moves on to the next screen.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // A failed load does not navigate; in that case isLoaded stays false and showAdsIfLoaded
        // takes the direct nextActivity branch instead.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorcode) {
                super.onAdFailedToLoad(errorcode);
            }
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                nextActivity();
            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                nextActivity();
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each image maps to its digit string; for example, tapping number_seven stores "7" and
        // then runs the delayed ad flow. The date link opens the picker instead and leaves
        // compatibility_number unchanged.
        switch (v.getId()) {
            case R.id.number_one:
                compatibility_number = "1";
                showAdsIfLoaded();
                break;
            case R.id.number_two:
                compatibility_number = "2";
                showAdsIfLoaded();
                break;
            case R.id.number_three:
                compatibility_number = "3";
                showAdsIfLoaded();
                break;
            case R.id.number_four:
                compatibility_number = "4";
                showAdsIfLoaded();
                break;
            case R.id.number_five:
                compatibility_number = "5";
                showAdsIfLoaded();
                break;
            case R.id.number_six:
                compatibility_number = "6";
                showAdsIfLoaded();
                break;
            case R.id.number_seven:
                compatibility_number = "7";
                showAdsIfLoaded();
                break;
            case R.id.number_eight:
                compatibility_number = "8";
                showAdsIfLoaded();
                break;
            case R.id.number_nine:
                compatibility_number = "9";
                showAdsIfLoaded();
                break;
            case R.id.dob_click:
                dialogboxDOB();
                break;


        }
    }

    /**
     * The Handler is created during onClick on the main thread, so the delayed runnable also runs
     * there after 2000 ms. Exactly one of two routes then leads on: showing the ad, whose close or
     * leave callback calls nextActivity, or calling nextActivity directly.
     */
    public void showAdsIfLoaded(){
        showDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fragment that left its activity during the delay opens nothing.
                if (getActivity() == null) {
                    return;
                }
                // mMainActivity is the host cast in onAttach; posting the dismiss through it
                // ensures the spinner is gone before the ad or next screen appears.
                mMainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                    }
                });
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else{
                    nextActivity();
                }
            }
        },2000);
    }

    /**
     * Only the one label that matches number gets the highlight colour; any other value, such as
     * "0" or "12", changes nothing.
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
     * Parameters arrive in day, month, year order but are shown as month/day/year; for example,
     * ("05", "03", "1990") displays and sends "03/05/1990".
     */
    public void populateSetDate(String dd,String mm,String yy) {
        textdate.setText(mm + "/" + dd + "/" + yy);

        textdate.getText().toString();
        dob = textdate.getText().toString();

        // The connection is checked again at submit time, so a dialog opened online and confirmed
        // offline only shows the toast.
        cd = new ConnectionDetector(getActivity().getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();

        // A fresh call object replaces any earlier one each time, and onDestroy cancels only the
        // most recent one.
        mCalculatePsychicNumberApicall = new CalculatePsychicNumberApicall(this, CompatibilityFragment.this, getActivity());

        if (isInternetPresent) {
            mCalculatePsychicNumberApicall.updateCalculatePsychic(dob);
        } else {

            Toast.makeText(getActivity().getApplicationContext(), "Internet Connection is not Available !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs cd from onCreateView. Connectivity is checked at the moment of navigation, so an ad
     * closed while offline leaves the user on this screen with a toast.
     */
    public void nextActivity() {
        if (cd.isConnectingToInternet() == true) {
            Intent intent = new Intent(getActivity(), CompatibilityActivity.class);
            intent.putExtra("compatibility_number", compatibility_number);
            startActivity(intent);

        } else {
            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the context captured in onCreateView. The content view is set after show(), and any
     * failure while showing is only logged, so the flow continues without a spinner.
     */
    @Override
    public void showDialog() {
        // A dialog still up from an earlier tap is closed first, so none is left orphaned.
        hideDialog();
        dialog = new ProgressDialog(context);
        try {
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);
            dialog.setCancelable(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(CalculatePsychicNumberResponse mCalculatePsychicNumberResponse) {
        compatibility_number = Integer.toString(mCalculatePsychicNumberResponse.getData().getPsychicNumberId().intValue());
        nextActivity();
    }

    @Override
    public void onError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Overwrites the spinner-chosen d, m and y with the edit-text contents and echoes them to
     * dob_dateset in day/month/year order.
     */
    public void readDobFields() {
        d = date_edittext.getText().toString();
        m = month_edittext.getText().toString();
        y = yearly_edittext.getText().toString();
        dob_dateset.setText(d + "/" + m + "/" + y);
    }

    /**
     * Returns true only when all three parts read by readDobFields are non-null and non-empty.
     */
    private boolean areDateFieldsFilled() {
        readDobFields();
        if (d == null || d.isEmpty() || m == null || m.isEmpty() || y == null || y.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A new picker dialog is built on every tap, so earlier spinner choices are not kept; the
     * local dialog shadows the progress-dialog field inside this method.
     */
    public void dialogboxDOB() {

        final Dialog dialog = new Dialog(getActivity(), R.style.MyMaterialTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dateofbirthnew);

        dialog_close = dialog.findViewById(R.id.dialog_close);
        button_ok = dialog.findViewById(R.id.button_ok_new);

        // The list starts with the "YYYY" placeholder, followed by the current year counting down
        // to 1900, so position 1 is always the current year.
        List<String> year = new ArrayList<String>();

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        year.add("YYYY");

        for (int i = thisYear; i >= 1900; i--) {
            year.add(Integer.toString(i));

        }

        Spinner spinner = dialog.findViewById(R.id.spinner);
        Spinner spinnermonth = dialog.findViewById(R.id.spinnermonth);
        Spinner spinneryear = dialog.findViewById(R.id.spinneryear);

        // Days and months come from string-array resources; the OK button treats the entries "DD"
        // and "MM" as not yet chosen.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.planets_array, android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        ArrayAdapter<CharSequence> adaptermonth = ArrayAdapter.createFromResource(getActivity(), R.array.month_array, android.R.layout.simple_spinner_dropdown_item);
        adaptermonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnermonth.setAdapter(adaptermonth);

        ArrayAdapter adapteryear = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, year);
        adapteryear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinneryear.setAdapter(adapteryear);

        dialog.show();

        // The window size is set after show() so the full-width layout applies to the displayed
        // window.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Spinner reports its initial selection as well, so d, m and y hold the placeholder text
        // rather than null before the user picks anything.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {

                Object item = parent.getItemAtPosition(position);
                d = item.toString();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnermonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {

                Object item = parent.getItemAtPosition(position);
                m = item.toString();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinneryear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {

                Object item = parent.getItemAtPosition(position);
                y = item.toString();

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String date = m + "/" + d + "/" + y;


                // If any one part is still a placeholder, the same toast appears and the dialog
                // stays open.
                if (m.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();
                } else if (d.equals("DD")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();
                } else if (y.equals("YYYY")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();
                } else if (y.equals("YYYY") && d.equals("DD")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();
                } else if (y.equals("YYYY") && m.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();
                } else if (d.equals("DD") && m.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();
                } else if (d.equals("DD") && m.equals("MM") && y.equals("YYYY")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();
                } else if (DateValidator.isThisDateValid(d + "/" + m + "/" + y)) {

                    String date_ = d + "/" + m + "/" + y;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                    try {
                        Date mDate = sdf.parse(date_);

                        long timeInMilliseconds = mDate.getTime();

                        // A date after the current instant is refused, while any past date, or
                        // today, goes on to populateSetDate.
                        if ((System.currentTimeMillis()) < timeInMilliseconds) {
                            Toast.makeText(getActivity(), "Date is not valid", Toast.LENGTH_SHORT).show();

                        } else {
                            // The request starts before the dialog closes; if parsing throws,
                            // neither runs and the dialog stays open with no message.
                            populateSetDate(d, m, y);
                            dialog.dismiss();
                        }
                    } catch (Exception e) {

                    }

                } else {
                    Toast.makeText(getActivity(), "Date is not valid",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts name, dob and Flag "2" to the service URL built from the MainService and
     * UpdateBirthday strings, then uses the JSON reply to set the three numbers and navigate.
     */
    class DOBReadingAsync extends AsyncTask<String, String, String> {

        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the request starts and made non-cancelable, so the user cannot tap
            // again while it runs.
            pDialog = new ProgressDialog(getActivity());
            pDialog.show();
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setContentView(R.layout.progress_item);
            pDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... args) {
            // doInBackground returns null on any exception, which onPostExecute reports as a
            // connection problem.
            JSONObject json = new JSONObject();
            try {
                String urlStr = getResources().getString(R.string.MainService)
                        + getResources().getString(R.string.UpdateBirthday);
                json.put("Name", name);
                json.put("Dob", dob);
                json.put("Flag", "2");
                response = ServiceProcessor.postService(getActivity(), json, urlStr);
                return response;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Dismissal is wrapped so that a failure here still lets the result be handled.
                pDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result == null) {
                Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_LONG).show();
            } else {
                JSONObject object;
                try {
                    object = new JSONObject(result);
                    // A ResponseCode of 1 means success: PsychicNumber becomes the extra and the
                    // app navigates. Any other code shows the server's ResponseMsg instead.
                    if (object.getInt("ResponseCode") == 1) {
                        RullingNumber = object.getString("RullingNumber");
                        compatibility_number = object.getString("PsychicNumber");
                        BirthPathNumber = object.getString("BirthPathNumber");
                        nextActivity();

                    } else {
                        Toast.makeText(getActivity(), object.getString("ResponseMsg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCalculatePsychicNumberApicall != null)
            mCalculatePsychicNumberApicall.cancelCall();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mMainActivity = (MainActivity) context;
    }

}
