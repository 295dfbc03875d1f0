/*
 * Lets the user pick a personal year number from nine image buttons, or work it out from a date of
 * birth, and then opens YearlyBraridorActivity with that number as the "numero_number" extra. A
 * tap on a number stores it in numero_number and shows a spinner for two seconds. After that the
 * interstitial ad is shown if it has loaded; closing the ad, leaving the app from it, or having no
 * loaded ad all lead to nextActivity. The date-of-birth path takes day, month and year from three
 * spinners in a dialog, checks them, and sends a month/day/year string through
 * ApicallCalculateYearNumber, whose onSuccess callback sets numero_number and opens the same
 * activity. The host must be MainActivity, and onAttach must run before onCreate, since the ad
 * object is built from the context that onAttach saves.
 */
package braridor.dailyprediction.horoscope.fragments;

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

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.activity.YearlyBraridorActivity;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.calculateyearnumber.ApicallCalculateYearNumber;
import braridor.dailyprediction.horoscope.apicall.calculateyearnumber.ApicallCalculateYearNumberResponseInterface;
import braridor.dailyprediction.horoscope.apicall.calculateyearnumber.calculateyearnumberbeandata.CalculateYearNumberResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.DateValidator;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Acts as its own click listener for the nine number images and the date-of-birth link, and as the
 * view and callback target of the year-number API helper, through showDialog, hideDialog,
 * onSuccess and onError.
 */
public class YearlyNumerologyfragment extends Fragment implements View.OnClickListener, MainViewInterface
                                                    , ApicallCalculateYearNumberResponseInterface{

    private Context mContext;
    private MainActivity mMainActivity;
    private Button button_ok;
    private ImageView number_one,number_two,number_three,number_four,number_five,number_six
            ,number_seven,number_eight,number_nine,dialog_close;
    /**
     * Personal year number read from StatusPreference in onCreateView; setColor compares it
     * against "1" to "9".
     */
    private String number;
    private TextView textdate,text_new,text_one,text_two,text_three,text_four,text_five,text_six,text_seven,text_eight,
            text_nine,dob_click_text;
    // Progress Dialog
    private ProgressDialog pDialog;
    ConnectionDetector cd;
    Context context;
    Boolean isInternetPresent = false;
    /**
     * Number passed on to YearlyBraridorActivity; it is set by a tap on a number image or by
     * onSuccess, and it is still null if neither has happened.
     */
    private String numero_number;
    private EditText date_edittext,month_edittext,yearly_edittext;
    String BirthPathNumber,RullingNumber,dob,name;
    private int dd,mm,yy,days;
    /**
     * Written by the spinner listeners in dialogboxDOB and read by its OK button; readDobFields
     * also writes them.
     */
    private String d,m,y;
    private TextView dob_dateset;
    private LinearLayout dob_click;
    /**
     * Spinner dialog shared by showDialog and hideDialog; showDialog replaces it on each call.
     */
    private ProgressDialog dialog;
    /**
     * Created in populateSetDate and kept so that onDestroy can cancel a request that may still be
     * running.
     */
    private ApicallCalculateYearNumber mApicallCalculateYearNumber;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is already set here because onAttach runs before onCreate; the ad is only built
        // here and gets its request and listener in onCreateView.
        mInterstitialAd = new InterstitialAd(mContext);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yearly_grid, container, false);
        context= getActivity();
        cd= new ConnectionDetector(getActivity());
        text_new=view.findViewById(R.id.text_new);
        dob_click=view.findViewById(R.id.dob_click);
        dob_click_text=view.findViewById(R.id.dob_click_text);
        number_one=view.findViewById(R.id.number_one);
        number_two=view.findViewById(R.id.number_two);
        number_three=view.findViewById(R.id.number_three);
        number_four=view.findViewById(R.id.number_four);
        number_five=view.findViewById(R.id.number_five);
        number_six=view.findViewById(R.id.number_six);
        number_seven=view.findViewById(R.id.number_seven);
        number_eight=view.findViewById(R.id.number_eight);
        number_nine=view.findViewById(R.id.number_nine);
        textdate=view.findViewById(R.id.textdate);
        text_one=view.findViewById(R.id.text_one);
        text_two=view.findViewById(R.id.text_two);
        text_three=view.findViewById(R.id.text_three);
        text_four=view.findViewById(R.id.text_four);
        text_five=view.findViewById(R.id.text_five);
        text_six=view.findViewById(R.id.text_six);
        text_seven=view.findViewById(R.id.text_seven);
        text_eight=view.findViewById(R.id.text_eight);
        text_nine=view.findViewById(R.id.text_nine);
        // The stored personal year number decides which label setColor highlights.
        number= StatusPreference.getPersonalYearNumber(getActivity());
        // setColor calls number.equals, so a null stored value throws; the empty catch lets the
        // view still be built, with no label highlighted.
        try
        {
            setColor();
        }
        catch (Exception e)
        {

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
        text_new.setText("CALCULATED FROM \n YOUR PERSONAL YEAR NUMBER");
        dob_click_text.setText("Don't know your Personal Year Number?");
        // Loading starts when the view is made, so the ad may be ready by the time a number is
        // tapped and the two-second wait in showAdsIfLoaded ends.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int arg0) {
                super.onAdFailedToLoad(arg0);
            }

            // Closing the ad and leaving the app through it both continue to the yearly screen, so
            // the user's tap still leads on after the ad.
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
    public void onClick(View v)
    {
        // Each number image maps to its digit as a string, and that digit is what nextActivity
        // sends.
        switch (v.getId())
        {
            case R.id.dob_click:
                dialogboxDOB();
                break;
            case R.id.number_one:
                numero_number="1";
                showAdsIfLoaded();
                break;
            case R.id.number_two:
                numero_number="2";
                showAdsIfLoaded();
                break;
            case R.id.number_three:
                numero_number="3";
                showAdsIfLoaded();
                break;
            case R.id.number_four:
                numero_number="4";
                showAdsIfLoaded();
                break;
            case R.id.number_five:
                numero_number="5";
                showAdsIfLoaded();
                break;
            case R.id.number_six:
                numero_number="6";
                showAdsIfLoaded();
                break;
            case R.id.number_seven:
                numero_number="7";
                showAdsIfLoaded();
                break;
            case R.id.number_eight:
                numero_number="8";
                showAdsIfLoaded();
                break;
            case R.id.number_nine:
                numero_number="9";
                showAdsIfLoaded();
                break;
            // numero_number is not set here, so it keeps the last chosen value, or null if
            // none was chosen yet.
            default:
                showAdsIfLoaded();
                break;
        }
    }
    /**
     * Shows the spinner, waits 2000 ms, hides it, and then shows the ad if it has loaded or goes
     * straight to nextActivity; in the ad case the ad listener takes the next step.
     */
    public void showAdsIfLoaded(){

        showDialog();
        // Handler() is tied to the looper of the calling thread, which is the main thread for a
        // click, so run() executes there after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fragment that left its activity during the delay opens nothing.
                if (getActivity() == null) {
                    return;
                }
                mMainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                    }
                });
                // isLoaded is false while the request is still pending or has failed, and in that
                // case the user goes on without an ad.
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {
                    nextActivity();
                }
            }
        },2000);

    }

    /**
     * Colours at most one label, the one whose digit equals number; for example, "4" colours
     * text_four. Any other value leaves all nine labels unchanged.
     */
    public void setColor()
    {
        if(number.equals("1"))
        {
            text_one.setTextColor(Color.parseColor("#f0235c"));
        }
        else if(number.equals("2"))
        {
            text_two.setTextColor(Color.parseColor("#f0235c"));
        }
        else if(number.equals("3"))
        {
            text_three.setTextColor(Color.parseColor("#f0235c"));
        }
        else if(number.equals("4"))
        {
            text_four.setTextColor(Color.parseColor("#f0235c"));
        }
        else if(number.equals("5"))
        {
            text_five.setTextColor(Color.parseColor("#f0235c"));
        }
        else if(number.equals("6"))
        {
            text_six.setTextColor(Color.parseColor("#f0235c"));
        }
        else if(number.equals("7"))
        {
            text_seven.setTextColor(Color.parseColor("#f0235c"));
        }
        else if(number.equals("8"))
        {
            text_eight.setTextColor(Color.parseColor("#f0235c"));
        }
        else if(number.equals("9"))
        {
            text_nine.setTextColor(Color.parseColor("#f0235c"));

        }
    }
    /**
     * With no connection, only a toast is shown and nothing opens; numero_number is sent as it
     * stands, for example "7" after a tap on number_seven.
     */
    public void nextActivity()
    {
        if (cd.isConnectingToInternet())
        {

            Intent intent = new Intent(getActivity(), YearlyBraridorActivity.class);
            intent.putExtra("numero_number", numero_number);
            startActivity(intent);
        } else {
            // Internet Connection is not present
            Toast.makeText(getActivity(),"Please check your internet connection", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Shows the date as month/day/year and sends that same string as dob; for example, d "5", m
     * "3" and y "1990" give "3/5/1990".
     */
    public void populateSetDate(String day,  String month, String year) {
        textdate.setText(month + "/" + day + "/" + year);
        textdate.getText().toString();
        dob=textdate.getText().toString();
        // A fresh ConnectionDetector and a fresh API object are made for each request, and the API
        // object is stored so that onDestroy can cancel it.
        cd = new ConnectionDetector(getActivity().getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        mApicallCalculateYearNumber = new ApicallCalculateYearNumber(this,this,getActivity());
        // Without a connection no request is sent, so only the toast below tells the user
        // anything.
        if (isInternetPresent) {

            mApicallCalculateYearNumber.updateCalculateYearNumber(dob);
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "Internet Connection is not Available !", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog() {
        // A new dialog is made on every call, after closing one still up from an earlier tap.
        hideDialog();
        dialog = new ProgressDialog(context);
        try {
            // setContentView comes after show() so that the custom layout replaces the one
            // ProgressDialog puts in place when it is first shown.
            dialog.show();
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.setContentView(R.layout.progress_item_center);
            // The dialog cannot be cancelled, so only hideDialog closes it.
            dialog.setCancelable(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideDialog() {
        // Does nothing when no dialog exists or when it is already closed, which lets showDialog
        // call it first.
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(CalculateYearNumberResponse calculateYearNumberResponse) {
        // The year number id from the response, for example 5, becomes the string "5", the same
        // form that a tap on number_five gives.
        numero_number= Integer.toString(calculateYearNumberResponse.getDataCalculateYearNumber().getYearNumberId().intValue());
        // The connection is checked again because it may have dropped while the request ran; the
        // launch matches nextActivity but skips the ad.
        if (cd.isConnectingToInternet())
        {

            Intent intent = new Intent(getActivity(), YearlyBraridorActivity.class);
            intent.putExtra("numero_number", numero_number);
            startActivity(intent);
        } else {
            // Internet Connection is not present
            Toast.makeText(getActivity(),"Please check your internet connection", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onError(String message) {
        // The message from the API helper is shown as it is.
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }
    /**
     * Reads the three text fields into d, m and y, replacing any spinner choices, and echoes them
     * in dob_dateset in day/month/year order.
     */
    public void readDobFields() {
        d = date_edittext.getText().toString();
        m = month_edittext.getText().toString();
        y = yearly_edittext.getText().toString();
        dob_dateset.setText(d + "/" + m + "/" + y);
    }
    /**
     * Returns true only when d, m and y are all non-null and non-empty after readDobFields
     * refreshes them; for example, "12", "" and "1990" give false.
     */
    private boolean areDateFieldsFilled() {
        readDobFields();
        if(d != null && !d.isEmpty())
        {
            if(m != null && !m.isEmpty())
            {
                if(y != null && !y.isEmpty())
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else  {
                return false;}
        }
        else {
            return false;}
    }
    public void dialogboxDOB()
    {
        // This local dialog shadows the dialog field, so the spinner dialog and the date-of-birth
        // dialog are handled separately.
        final Dialog dialog = new Dialog(getActivity(), R.style.MyMaterialTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dateofbirthnew);
        dialog_close=dialog.findViewById(R.id.dialog_close);
        button_ok=dialog.findViewById(R.id.button_ok_new);
        ArrayList<String> arrayList = new ArrayList<String>();
        // The year list starts with the "YYYY" placeholder and then runs from the current year
        // down to 1900, newest first; for a current year Y it holds Y - 1900 + 2 entries.
        int yy = Calendar.getInstance().get(Calendar.YEAR);
        arrayList.add("YYYY");

        for(int i=yy; i >= 1900;i--)
        {
            arrayList.add(Integer.toString(i));
        }
        // spinner holds the day, spinnermonth the month and spinneryear the year; each listener
        // below copies the text of its selected item into d, m or y.
        final Spinner spinner=dialog.findViewById(R.id.spinner);
        final Spinner spinnermonth=dialog.findViewById(R.id.spinnermonth);
        final Spinner spinneryear=dialog.findViewById(R.id.spinneryear);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapterdate= ArrayAdapter.createFromResource(getActivity(), R.array.planets_array
                , android.R.layout.simple_spinner_dropdown_item);
        // Specify the layout to use when the list of choices appears
        adapterdate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapterdate);
        ArrayAdapter<CharSequence> adaptermonth= ArrayAdapter.createFromResource(getActivity(), R.array.month_array
                , android.R.layout.simple_spinner_dropdown_item);
        // Specify the layout to use when the list of choices appears
        adaptermonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinnermonth.setAdapter(adaptermonth);
        ArrayAdapter<String> adapteryear = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,arrayList);
        adapteryear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinneryear.setAdapter(adapteryear);
        dialog.show();
        // The width is set after show(), once the window exists, so that the dialog spans the full
        // screen width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = adapterView.getItemAtPosition(i);
                d=item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnermonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = adapterView.getItemAtPosition(i);
                m=item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinneryear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = adapterView.getItemAtPosition(i);
                y=item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String dobText = m+"/"+d+"/"+y;
                // If any of the three values is still its placeholder ("MM", "DD" or "YYYY"), the
                // code stops here with the same toast and the dialog stays open.
                if(m.equals("MM"))
                {
                    Toast.makeText(getActivity(),"Please Select all fields.",Toast.LENGTH_SHORT).show();
                }
                else if(d.equals("DD"))
                {
                    Toast.makeText(getActivity(),"Please Select all fields.",Toast.LENGTH_SHORT).show();
                }
                else if(y.equals("YYYY"))
                {
                    Toast.makeText(getActivity(),"Please Select all fields.",Toast.LENGTH_SHORT).show();
                }
                else if(y.equals("YYYY") && d.equals("DD")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();
                }
                else if(y.equals("YYYY") && m.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();
                }
                else if(d.equals("DD") && m.equals("MM")) {
                    Toast.makeText(getActivity(), "Please Select all fields.", Toast.LENGTH_SHORT).show();
                }
                else if(d.equals("DD") && m.equals("MM") && y.equals("YYYY"))
                {
                    Toast.makeText(getActivity(),"Please Select all fields.",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The date is checked in day/month/year order, the same order that the
                    // dd/MM/yyyy parser below uses.
                    Boolean isValid= DateValidator.isThisDateValid(d +"/"+ m +"/"+y);
                    if(isValid==true)
                    {
                        String originalFormstr =d +"/"+ m +"/"+y ;
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                        Date date;
                        try {
                            // A parse failure goes to the empty catch, which leaves the dialog
                            // open and shows no message.
                            date = formatter.parse(originalFormstr);
                            long current=System.currentTimeMillis();
                            // A date later than now is refused and the dialog stays open for a new
                            // choice; a date at or before now goes on.
                            if (current < date.getTime()) {
                                Toast.makeText(getActivity(), "Date is not valid", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // populateSetDate receives the parts in day, month, year order and
                                // puts them into month/day/year order itself.
                                populateSetDate( d,  m,  y);
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                    }
                    else
                    {
                        Toast.makeText(getActivity(),"Date is not valid",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mApicallCalculateYearNumber != null){
            mApicallCalculateYearNumber.cancelCall();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException if the host is not MainActivity; showAdsIfLoaded uses
        // mMainActivity to hide the spinner on the UI thread.
        mMainActivity = (MainActivity) context;
    }
}
