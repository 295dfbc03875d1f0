/*
 * Lets the user pick a date of birth from three spinners in a dialog, checks it, and then opens
 * one of six result screens, each given the date as the "dob" extra. The dialog's spinner
 * listeners write the chosen day, month and year into d, m and y. The OK button checks them and
 * stores the date through populateSetDate, which fills dob in month/day/year order and set_dob's
 * text in day/month/year order. A result button goes ahead only when set_dob shows text: it
 * records the requested screen in mScreenNumber, shows a progress dialog and, after a delay,
 * either shows a loaded interstitial ad or starts the screen at once. When the ad is closed or
 * leaves the app, the ad listener calls startActivityAfterAds, which reads mScreenNumber to open
 * the same screen. onAttach must run first, because onCreate and the delayed tasks use the context
 * and activity it stores.
 */
package braridor.dailyprediction.horoscope.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.activity.BirthPathNumberActivity;
import braridor.dailyprediction.horoscope.activity.LifePathActivity;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.activity.BraridorNumberActivity;
import braridor.dailyprediction.horoscope.activity.RulingNumberActivity;
import braridor.dailyprediction.horoscope.activity.SpecificTraitsActivity;
import braridor.dailyprediction.horoscope.activity.YourLuck;
import braridor.dailyprediction.horoscope.utils.CommonUtil;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.DateValidator;

public class MoreAboutYou extends Fragment implements View.OnClickListener {

    private EditText date_edittext, month_edittext, yearly_edittext;
    private TextInputLayout material_edittexttwo, material_edittextthree;

    private TextView textdate;
    /**
     * dateofbirth holds set_dob's text as last read by getValueFromEditText, and isDobEntered
     * tests it.
     */
    String currentdate, dateofbirth;
    /**
     * Day/month/year text built by populateSetDate and written to set_dob by showDob.
     */
    private String ndb;


    private TextView material_enterdob, set_dob;
    Button bithpathnumber_button, lifepathnumber_click, numerologynumber_click, rulingnumber_click, yourluck_click, specifictraits_click;
    private ImageView dialog_close;

    private Button button_ok;
    /**
     * dob is the month/day/year text taken from textdate. Every result screen receives this value,
     * not ndb, as its "dob" extra.
     */
    String cmonth, cyear, dob;
    private int dd, mm, yy, days;
    /**
     * Spinner choices as text, written by the dialog's item listeners. The OK handler treats "DD",
     * "MM" and "YYYY" as nothing chosen.
     */
    private String m, d, y;
    String BirthPathNumber;
    String PsychicNumber;
    String RullingNumber;
    private String number;

    /**
     * Filled by getYears with the fifteen years after the current one.
     */
    int years[] = new int[15];
    Calendar cal;
    private TextView dob_dateset;
    private InterstitialAd mInterstitialAd;

    /**
     * Screen codes. Each result button stores one in mScreenNumber before its delay, so the ad
     * listener can open the matching screen once the ad is done.
     */
    private final int BIRTH_PATH = 1;
    private final int RULLING_NUMBER = 2;
    private final int YOUR_LUCK = 3;
    private final int SPECIFIC_TRAITS = 4;
    private final int LIFE_PATH = 5;
    private final int BRARIDOR_NUMBER = 6;
    /**
     * Starts at 0, which matches no case, so startActivityAfterAds opens nothing until a result
     * button has been tapped.
     */
    private int mScreenNumber;

    /**
     * Both are set in onAttach. mMainActivity is the same object as mContext, cast to the host
     * activity type.
     */
    private Context mContext;
    private MainActivity mMainActivity;
    /**
     * The progress dialog that is shown during the delay before an ad or result screen. showDialog
     * and hideDialog manage it.
     */
    private ProgressDialog pDialog;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so mContext is already set here. The ad unit is set once,
        // while loading is requested in onCreateView.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.more_aboutyou, container, false);
        material_edittexttwo = v.findViewById(R.id.material_edittexttwo);
        material_edittextthree = v.findViewById(R.id.material_edittextthree);
        material_enterdob = v.findViewById(R.id.material_enterdob);

        textdate = v.findViewById(R.id.textdate);
        set_dob = v.findViewById(R.id.set_dob);


        bithpathnumber_button = v.findViewById(R.id.birthpathnumber_click);
        specifictraits_click = v.findViewById(R.id.specifictraits_click);

        lifepathnumber_click = v.findViewById(R.id.lifepathnumber_click);
        numerologynumber_click = v.findViewById(R.id.numerologynumber_click);

        yourluck_click = v.findViewById(R.id.yourluck_click);
        rulingnumber_click = v.findViewById(R.id.rulingnumber_click);

        // Starts with the second input layout shown and the third hidden. Tapping
        // material_enterdob swaps the two.
        material_edittexttwo.setVisibility(View.VISIBLE);
        material_edittextthree.setVisibility(View.INVISIBLE);


        material_enterdob.setOnClickListener(this);
        set_dob.setOnClickListener(this);

        bithpathnumber_button.setOnClickListener(this);
        specifictraits_click.setOnClickListener(this);

        lifepathnumber_click.setOnClickListener(this);
        numerologynumber_click.setOnClickListener(this);

        yourluck_click.setOnClickListener(this);
        rulingnumber_click.setOnClickListener(this);


        // Requested with each view, as the other tabs do, so isLoaded can turn true.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);

            }

            // Leaving the app through the ad also counts as finishing with it, so the requested
            // screen is opened here too.
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                startActivityAfterAds();
            }

            // The screen is started after the ad closes rather than in the click handler, so it
            // appears once the ad is gone and not underneath it.
            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                super.onAdClosed();
                startActivityAfterAds();

            }
        });


        return v;
    }

    /**
     * Repeats the no-ad branches of onClick for the screen stored in mScreenNumber. The
     * ruling-number case clears CommonUtil.BirthPathNumberper just as its no-ad branch does, so
     * keep the two paths in step when changing either one.
     */
    private void startActivityAfterAds() {
        switch (mScreenNumber) {

            case BIRTH_PATH: {
                Intent intent = new Intent(getActivity(), BirthPathNumberActivity.class);
                intent.putExtra("dob", dob);
                startActivity(intent);
                break;
            }
            case RULLING_NUMBER: {
                CommonUtil.BirthPathNumberper = null;
                Intent intent = new Intent(getActivity(), RulingNumberActivity.class);
                intent.putExtra("dob", dob);
                startActivity(intent);
                break;
            }
            case YOUR_LUCK: {
                Intent intent = new Intent(getActivity(), YourLuck.class);
                intent.putExtra("dob", dob);
                startActivity(intent);
                break;
            }

            case SPECIFIC_TRAITS: {
                Intent intent = new Intent(getActivity(), SpecificTraitsActivity.class);
                intent.putExtra("dob", dob);
                startActivity(intent);
                break;
            }

            case LIFE_PATH: {
                Intent intent = new Intent(getActivity(), LifePathActivity.class);
                intent.putExtra("dob", dob);
                startActivity(intent);
                break;
            }

            case BRARIDOR_NUMBER: {
                Intent intent = new Intent(getActivity(), BraridorNumberActivity.class);
                intent.putExtra("dob", dob);
                startActivity(intent);

                break;
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. The two date views open the date dialog. The six result
     * buttons share one pattern: check that a date is shown, store the screen code, show progress,
     * wait, then show the ad or open the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.set_dob:
                dialogboxDOB();
                break;


            case R.id.material_enterdob:
                dialogboxDOB();
                // The visibility swap happens as soon as the dialog opens, not when a date is
                // accepted. It therefore also happens if the user closes the dialog without
                // choosing.
                material_edittexttwo.setVisibility(View.INVISIBLE);
                material_edittextthree.setVisibility(View.VISIBLE);

                break;


            case R.id.birthpathnumber_click:

                // isDobEntered already reads set_dob, and getValueFromEditText reads it again into
                // dateofbirth before the screen code is stored.
                if (isDobEntered()) {
                    getValueFromEditText();
                    mScreenNumber = BIRTH_PATH;
                    showDialog();
                    // The Handler is created in a click callback on the main thread, so the posted
                    // task runs on that thread once the delay has passed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A fragment that left its activity during the delay opens nothing.
                            if (getActivity() == null) {
                                return;
                            }
                            // This task is already on the main thread, so runOnUiThread runs
                            // hideDialog straight away. The progress dialog is gone before the ad
                            // or screen appears.
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideDialog();
                                }
                            });

                            // isLoaded is false while the request is still pending or after it
                            // failed. In that case the screen opens directly, and mScreenNumber is
                            // not used.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                Intent intent = new Intent(getActivity(), BirthPathNumberActivity.class);
                                intent.putExtra("dob", dob);
                                startActivity(intent);
                            }
                        }
                    }, 3000);

                } else {
                    // Shown when set_dob has no text, meaning no date has been accepted yet.
                    Toast.makeText(getActivity().getApplicationContext(), "Please enter your date of birth first", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.rulingnumber_click:
                if (isDobEntered()) {
                    getValueFromEditText();
                    mScreenNumber = RULLING_NUMBER;
                    showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideDialog();
                                }
                            });

                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                // The shared static is cleared before the ruling-number screen
                                // opens, in this path and in startActivityAfterAds.
                                CommonUtil.BirthPathNumberper = null;
                                Intent intent = new Intent(getActivity(), RulingNumberActivity.class);
                                intent.putExtra("dob", dob);
                                startActivity(intent);
                            }

                        }
                    }, 2000);

                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Please enter your date of birth first", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.yourluck_click:
                if (isDobEntered()) {
                    getValueFromEditText();
                    mScreenNumber = YOUR_LUCK;
                    showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideDialog();
                                }
                            });

                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                Intent intent = new Intent(getActivity(), YourLuck.class);
                                intent.putExtra("dob", dob);
                                startActivity(intent);
                            }

                        }
                    }, 3000);


                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Please enter your date of birth first", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.specifictraits_click:
                if (isDobEntered()) {
                    getValueFromEditText();
                    mScreenNumber = SPECIFIC_TRAITS;
                    showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideDialog();
                                }
                            });

                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                Intent intent = new Intent(getActivity(), SpecificTraitsActivity.class);
                                intent.putExtra("dob", dob);
                                startActivity(intent);
                            }
                        }
                    }, 3000);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Please enter your date of birth first", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.lifepathnumber_click:
                if (isDobEntered()) {
                    getValueFromEditText();
                    mScreenNumber = LIFE_PATH;
                    showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideDialog();
                                }
                            });

                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else
                            {
                                Intent intent = new Intent(getActivity(), LifePathActivity.class);
                                intent.putExtra("dob", dob);
                                startActivity(intent);
                            }

                        }
                    }, 3000);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Please enter your date of birth first", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.numerologynumber_click:

                if (isDobEntered()) {
                    getValueFromEditText();
                    mScreenNumber = BRARIDOR_NUMBER;
                    showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideDialog();
                                }
                            });

                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                Intent intent = new Intent(getActivity(), BraridorNumberActivity.class);
                                intent.putExtra("dob", dob);
                                startActivity(intent);
                            }

                        }
                    }, 3000);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Please enter your date of birth first", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /**
     * Stores one accepted date in two orders. For d "5", m "3", y "1990", ndb becomes "5/3/1990",
     * which set_dob then shows. textdate and dob become "3/5/1990", which is sent to the screens.
     */
    public void populateSetDate(String day, String month, String year) {

        ndb = day + "/" + month + "/" + year;

        textdate.setText(month + "/" + day + "/" + year);
        textdate.getText().toString();
        // dob is read back from textdate, so it always matches the text that view shows.
        dob = textdate.getText().toString();

        //check internet
        cd = new ConnectionDetector(getActivity().getApplicationContext());
        //Fetching Internet status
        isInternetPresent = cd.isConnectingToInternet();

        // Writing set_dob last is what makes isDobEntered return true on later taps.
        showDob();

    }

    /**
     * Shows SelectDateFragment through the activity's fragment manager. Any exception is printed
     * and swallowed, so a failure just shows nothing.
     */
    public void selectDate() {
        try {
            SelectDateFragment newFragment = new SelectDateFragment();
            newFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public class SelectDateFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int yy, int mm, int dd) {

            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
        }
    }
    public void showDob() {
        // Shows the accepted date in day/month/year order. This text is also what
        // isDobEntered checks before any result screen opens.
        set_dob.setText(ndb);

    }
    /**
     * Copies set_dob's current text into dateofbirth. It is called by isDobEntered and again by
     * each result button before the screen code is stored.
     */
    public void getValueFromEditText() {
        dateofbirth = set_dob.getText().toString();
    }

    private boolean isDobEntered() {
        boolean isValid = false;
        // Code For check blank fields
        getValueFromEditText();

        // Only checks that set_dob shows some text, not that it is a well-formed date. The text is
        // normally written by showDob after the dialog has accepted a date.
        if (dateofbirth != null && !dateofbirth.isEmpty()) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Writes d, m and y from the three edit texts, the same fields the dialog's spinners fill.
     * Calling it therefore replaces any spinner choice, and it also shows the joined
     * day/month/year on dob_dateset.
     */
    public void readDobFields() {
        d = date_edittext.getText().toString();
        m = month_edittext.getText().toString();
        y = yearly_edittext.getText().toString();
        dob_dateset.setText(d + "/" + m + "/" + y);
    }
    /**
     * True only when day, month and year are all non-null and non-empty. One empty field gives
     * false.
     */
    private boolean areDateFieldsFilled() {
        boolean isValid = false;
        // Code For check blank fields
        readDobFields();

        if (d != null && !d.isEmpty()) {
            if (m != null && !m.isEmpty()) {
                if (y != null && !y.isEmpty()) {
                    isValid = true;
                }
            }
        }

        return isValid;
    }

    /**
     * Reuses the one years array, so each call overwrites the earlier result and all callers share
     * it. If the current year is Y, the array holds Y+1 through Y+15.
     */
    public int[] getYears() {
        cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        for (int i = 0; i < years.length; i++) {
            years[i] = year + (i + 1);
        }
        return years;
    }

    public void dialogboxDOB() {
        // A new dialog is built on each call, with no title bar and the app's theme. The close
        // button and OK button fields are reassigned to this dialog's views.
        final Dialog dialog = new Dialog(getActivity(), R.style.MyMaterialTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dateofbirthnew);

        dialog_close = dialog.findViewById(R.id.dialog_close);
        button_ok = dialog.findViewById(R.id.button_ok_new);

        Spinner spinner = dialog.findViewById(R.id.spinner);
        Spinner spinnermonth = dialog.findViewById(R.id.spinnermonth);
        Spinner spinneryear = dialog.findViewById(R.id.spinneryear);

        // Position 0 is the "YYYY" placeholder. After it come the years from the current one down
        // to 1900 inclusive, newest first.
        final List<String> yearlist = new ArrayList<String>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        yearlist.add("YYYY");
        for (int i = year; i >= 1900; i--) {
            yearlist.add(Integer.toString(i));
        }

        // The day and month lists come from string-array resources. The OK handler treats "DD" and
        // "MM" as no choice.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.planets_array, android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        ArrayAdapter<CharSequence> adaptermonth = ArrayAdapter.createFromResource(getActivity(), R.array.month_array, android.R.layout.simple_spinner_dropdown_item);
        adaptermonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnermonth.setAdapter(adaptermonth);

        ArrayAdapter<String> adapteryear = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, yearlist);
        adapteryear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinneryear.setAdapter(adapteryear);

        dialog.show();
        // The width is set after show, so it applies to the window that is actually displayed and
        // fills the screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing the dialog stores nothing. d, m and y keep whatever was last selected.
                dialog.dismiss();

            }
        });

        // Each listener writes its choice straight into the fragment's fields, so the OK handler
        // always reads the latest selection.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                d = item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        spinnermonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                m = item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinneryear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                y = item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        button_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String dt = m + "/" + d + "/" + y;

                Calendar calendar = Calendar.getInstance();
                int date = calendar.get(Calendar.DATE);
                int monthh = calendar.get(Calendar.MONTH);
                int dayhh = calendar.get(Calendar.DATE);
                int houru = calendar.get(Calendar.HOUR_OF_DAY);
                int minu = calendar.get(Calendar.MINUTE);
                String current_data = date + "-" + monthh + "-" + dayhh + " at " + houru + ":" + minu;


                // Any single placeholder left selected shows the same prompt and keeps the dialog
                // open for another try.
                if (m.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();

                } else if (d.equals("DD")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();

                } else if (y.equals("YYYY")) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();


                } else if ((y.equals("YYYY")) && (d.equals("DD"))) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();


                } else if ((y.equals("YYYY")) && (m.equals("MM"))) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();

                } else if ((d.equals("DD")) && (m.equals("MM"))) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();

                } else if ((d.equals("DD")) && (m.equals("MM")) && (y.equals("YYYY"))) {
                    Toast.makeText(getActivity(), "Please Select all fields.",
                            Toast.LENGTH_SHORT).show();

                } else {

                    // The date goes to DateValidator in day/month/year order, the same order the
                    // parse below uses.
                    boolean valid = DateValidator.isThisDateValid(d + "/" + m + "/" + y);
                    if (valid==true) {
                        Date date1;
                        // The format uses the default locale and time zone, so mills is local
                        // midnight at the start of the chosen day. Picking today gives a midnight
                        // that is not after now, so today is accepted; any later day is rejected.
                        SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            date1 = dates.parse(d + "/" + m + "/" + y);
                            long mills = date1.getTime();
                            long current = System.currentTimeMillis();
                            if(current < mills){
                                Toast.makeText(getActivity(), "Date is not valid",
                                        Toast.LENGTH_SHORT).show();

                            } else {
                                // This is the only path that stores a date and closes the dialog.
                                // A parse exception is caught and ignored, which leaves the dialog
                                // open with no message.
                                populateSetDate(d, m, y);
                                dialog.dismiss();
                            }
                        } catch (Exception e) {}
                    }
                    else {
                        // Shown when DateValidator rejects the day/month/year combination.
                        Toast.makeText(getActivity(), "Date is not valid",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host to be a MainActivity; attaching to any other activity throws
        // ClassCastException.
        mMainActivity = (MainActivity) context;
    }

    public void showDialog() {
        // Each call creates a new dialog and replaces pDialog, after closing one still up from an
        // earlier tap.
        hideDialog();
        // Built on mContext, the host activity, so it needs an attached fragment.
        pDialog = new ProgressDialog(mContext);

        try {
            // setContentView comes after show, so the custom layout replaces the default content
            // built when the dialog is first shown. The transparent background leaves only that
            // layout visible.
            pDialog.show();
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (pDialog.getWindow() != null)
                pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pDialog.setContentView(R.layout.progress_item_center);
            // Not cancelable, so the back button cannot close it; only hideDialog does.
            pDialog.setCancelable(false);
        } catch (Exception e) {
            // If showing fails, the error is printed and pDialog still refers to the new dialog,
            // which hideDialog will skip because it is not showing.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already closed. It can therefore run before any
     * showDialog call and twice in a row.
     */
    public void hideDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }


}
