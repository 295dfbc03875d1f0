/*
 * Collects a user's name and date of birth, registers the device with a backend and then submits
 * the profile. In onCreate, when online, a Firebase token is fetched, and if no app user id is
 * stored yet the create-app call runs. Its onSuccess overload stores the access token and app user
 * id in StatusPreference. The date dialog's three spinners write into the shared fields d, m and
 * y, and its OK button validates them and fills in the date text. Proceed sends the name and
 * month/day/year date to the profile update call once a token exists, and otherwise retries
 * registration. A successful update stores the returned numbers, opens BraridorProfile and
 * finishes this screen.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.createapp.ApicallCreateApp;
import braridor.dailyprediction.horoscope.apicall.createapp.CreateAppApiResponseInterface;
import braridor.dailyprediction.horoscope.apicall.createapp.beandata.CreateAppresponse;
import braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.UpdateBraridorProfileApicall;
import braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.UpdateBraridorProfileResponseInterface;
import braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.updatenumerologyprofilebeandata.UpdateBraridorProfileResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.DateValidator;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * The activity is passed to each API helper as all three constructor arguments, and results come
 * back through the two onSuccess overloads (told apart by parameter type) and onError.
 */
public class EnterDetailsScreen extends AppCompatActivity implements View.OnClickListener, MainViewInterface, UpdateBraridorProfileResponseInterface, CreateAppApiResponseInterface {

    EditText material_edittext_entername, month_edittext, yearly_edittext;

    private ImageView dialog_close;
    String deviceid;
    String Token;
    private ProgressDialog pDialog;
    /**
     * d, m and y are shared between the spinner listeners and the OK handler of the date dialog,
     * holding the current selections as text.
     */
    String m;
    String d;
    String y;
    TextView set_dob;
    String dateofbirth;
    String name;
    /**
     * dob is month/day/year for the update API, while ndb below is day/month/year for display.
     */
    String dob;
    int dd, mm, yy;
    private ProgressDialog dialog;
    String timezone;
    Button button_ok;
    /**
     * Stays empty when there was no connection during onCreate, and that empty value is what the
     * registration call then sends.
     */
    String RId = "";
    ConnectionDetector cd;
    TimeZone tz;
    String AppUserId, appUserId;
    int days;
    String possibleEmail;
    TextView dob_dateset, date_edittext;
    Context context;
    Button proceed;
    TextInputLayout material_edittexttwo, material_edittextthree;
    private GoogleApiClient client;
    String RullingNumber, BirthPathNumber, PersonalYearNumber, PsychicNumber;
    TextView material_enterdob;
    private String ndb;
    private UpdateBraridorProfileApicall updateBraridorProfileApicall;
    private ApicallCreateApp apicallCreateApp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_screen);
        context = this;
        cd = new ConnectionDetector(getApplicationContext());

        // The push token is only requested when a connection is detected.
        if (cd.isConnectingToInternet()) {
            RId = FirebaseInstanceId.getInstance().getToken();
        }
        material_edittext_entername = findViewById(R.id.material_edittext_entername);
        material_enterdob = findViewById(R.id.material_enterdob);
        material_edittexttwo = findViewById(R.id.material_edittexttwo);
        material_edittextthree = findViewById(R.id.material_edittextthree);
        proceed = findViewById(R.id.proceed);
        set_dob = findViewById(R.id.set_dob);


        material_edittext_entername.setHintTextColor(ContextCompat.getColor(this, R.color.hinttextcolor));
        // Starts with the second input layout shown and the third hidden; populateSetDate swaps
        // them once a date is chosen.
        material_edittextthree.setVisibility(View.INVISIBLE);
        material_edittexttwo.setVisibility(View.VISIBLE);

        proceed.setOnClickListener(this);
        material_enterdob.setOnClickListener(this);
        set_dob.setOnClickListener(this);

        // Each insertion passes only if all of it is ASCII letters or spaces; returning an empty
        // string drops the whole insertion, so pasting "Ann2" inserts nothing rather than "Ann".
        material_edittext_entername.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // An empty source is what a deletion produces, so it is let through unchanged.
                if (source.equals("")) { // for backspace
                    return source;
                }

                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        }});

        material_edittext_entername.setOnClickListener(this);
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        tz = Calendar.getInstance().getTimeZone();

        deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        timezone = tz.getDisplayName();

        // Replaces the activity-wide listener set on set_dob above, so tapping the date text opens
        // the dialog directly.
        set_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogboxDOB();

            }
        });

        if (cd.isConnectingToInternet()) {
            apicallCreateApp = new ApicallCreateApp(this, this, this);

            // Registration runs only when no app user id has been stored, so a device that already
            // registered skips it on later launches.
            appUserId = StatusPreference.getAppUserId(EnterDetailsScreen.this);
            if (appUserId == null) {
                apicallCreateApp.updateCreateApp(deviceid, "7", "Android", RId, null);
            }

        } else {

            Toast.makeText(getApplicationContext(), "Internet Connection is not Available !", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Besides reading the current name and displayed date into fields, every call also saves the
     * name to preferences, even when validation then fails.
     */
    public void getValueFromEditText() {


        dateofbirth = set_dob.getText().toString();
        name = material_edittext_entername.getText().toString();

        StatusPreference.setUserName(EnterDetailsScreen.this, name);

    }

    /**
     * Reads fresh values first, then returns false when either the displayed date or the name is
     * null or empty.
     */
    private boolean areNameAndDobFilled() {

        getValueFromEditText();

        if (dateofbirth == null || dateofbirth.isEmpty() || name == null || name.isEmpty()) {


            return false;
        }
        return true;
    }

    //Shows the chosen date of birth and keeps it as month/day/year for the API
    public void populateSetDate(String day, String month, String year) {

        material_edittextthree.setVisibility(View.VISIBLE);
        material_edittexttwo.setVisibility(View.INVISIBLE);
        // For day "05", month "03" and year "1990", the text shows "05/03/1990" and dob becomes
        // "03/05/1990".
        ndb = day + "/" + month + "/" + year;
        set_dob.setText(ndb);

        dob = month + "/" + day + "/" + year;

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; only the four ids below are handled.
        switch (v.getId()) {

            case R.id.material_edittext_entername:


                material_edittext_entername.setCursorVisible(true);
                break;

            case R.id.material_enterdob:
                // Opens the date dialog, then hides the cursor and soft keyboard so they do not
                // sit over the picker.
                dialogboxDOB();
                material_edittext_entername.setCursorVisible(false);
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;

            case R.id.set_dob:
                material_edittext_entername.setCursorVisible(false);
                View view1 = this.getCurrentFocus();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                break;


            // Proceed requires both fields, then a connection, then a stored token before the
            // profile update is sent.
            case R.id.proceed:
                if (areNameAndDobFilled()) {


                    getValueFromEditText();

                    if (cd.isConnectingToInternet()) {
                        // A stored token means the create-app call has already succeeded, because
                        // its onSuccess is what saves it.
                        String tokenValuen = StatusPreference.getTokenValuen(this);
                        if (tokenValuen != null && !tokenValuen.isEmpty()) {

                            StatusPreference.setNamePerson(this, name);
                            // The displayed day/month/year text is saved, while the API below
                            // receives dob in month/day/year order.
                            StatusPreference.setPersondob(EnterDetailsScreen.this, set_dob.getText().toString());
                            // The user id is re-read here so onSuccess for the profile can store
                            // the same value back.
                            appUserId = StatusPreference.getAppUserId(EnterDetailsScreen.this);
                            updateBraridorProfileApicall = new UpdateBraridorProfileApicall(this, this, this);
                            updateBraridorProfileApicall.updateBraridorProfile(appUserId, name, dob);
                        } else {


                            if (cd.isConnectingToInternet()) {

                                apicallCreateApp = new ApicallCreateApp(this, this, this);

                                appUserId = StatusPreference.getAppUserId(EnterDetailsScreen.this);
                                // If an app user id is stored but no token is, this branch sends
                                // no request and shows no message.
                                if (appUserId == null) {
                                    apicallCreateApp.updateCreateApp(deviceid, "7", "Android", RId, null);
                                }

                            } else {

                                Toast.makeText(getApplicationContext(), "Internet Connection is not Available !", Toast.LENGTH_SHORT).show();
                            }

                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Internet Connection Required", Toast.LENGTH_LONG).show();

                    }


                } else {

                    Toast.makeText(getApplicationContext(), "All fields are required", Toast.LENGTH_LONG).show();
                }

                break;

        }
    }

    /**
     * Builds a completed view action for app indexing, used at both start and end of the visible
     * period.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("EnterDetailsScreen Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before start is called, and below end is called before
        // disconnecting, so each indexing call runs on a connected client.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }


    @Override
    public void showDialog() {

        // A new progress dialog replaces the field on each call, so hideDialog only dismisses the
        // most recent one.
        dialog = new ProgressDialog(context);

        try {
            // The custom layout is set after show() because ProgressDialog installs its own
            // content when first shown, which would replace a layout set earlier.
            dialog.show();


            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.progress_item_center);

            // Not cancellable, so the spinner stays until hideDialog runs.
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void hideDialog() {
        // The null check covers hideDialog being called before any showDialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //BraridorProfileResponse
    @Override
    public void onSuccess(UpdateBraridorProfileResponse updateBraridorProfileResponse) {
        // Each returned id is stored as a string through String.valueOf.
        RullingNumber = String.valueOf(updateBraridorProfileResponse.getData().getRulingNumberId());
        PsychicNumber = String.valueOf(updateBraridorProfileResponse.getData().getPsychicNumberId());
        BirthPathNumber = String.valueOf(updateBraridorProfileResponse.getData().getBirthPathNumberId());
        PersonalYearNumber = String.valueOf(updateBraridorProfileResponse.getData().getYearNumberId());
        StatusPreference.setRuingName(EnterDetailsScreen.this, RullingNumber);
        StatusPreference.setPsychicNumber(EnterDetailsScreen.this, PsychicNumber);
        StatusPreference.setBirthPathNumber(EnterDetailsScreen.this, BirthPathNumber);
        StatusPreference.setPersonalYearNumber(EnterDetailsScreen.this, PersonalYearNumber);
        // Stores the user id read when Proceed was pressed, not a value from this response.
        StatusPreference.setAppUserId(EnterDetailsScreen.this, appUserId);

        // finish() removes this screen so going back from the profile does not return here.
        startActivity(new Intent(EnterDetailsScreen.this, BraridorProfile.class));
        finish();
    }

    //response for create app
    @Override
    public void onSuccess(CreateAppresponse createAppresponse) {
        // Saving the token is what lets the next Proceed take the update branch instead of
        // registering again.
        Token = createAppresponse.getData().getAccessToken();
        StatusPreference.setAlreadyRegister(EnterDetailsScreen.this, true);
        StatusPreference.setTokenValuen(EnterDetailsScreen.this, Token);
        // The numeric app user id is stored as text, and a non-null value stops onCreate from
        // registering again.
        AppUserId = String.valueOf(createAppresponse.getData().getAppUser().getAppUserId());
        StatusPreference.setAppUserId(EnterDetailsScreen.this, AppUserId);

    }

    @Override
    public void onError(String message) {
        // Any API error is shown as a short toast with the message as given.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Overwrites d, m and y from three text fields and echoes them in day/month/year order.
     */
    public void readDobFields() {
        d = date_edittext.getText().toString();
        m = month_edittext.getText().toString();
        y = yearly_edittext.getText().toString();
        dob_dateset.setText(d + "/" + m + "/" + y);
    }

    private boolean areDateFieldsFilled() {

        readDobFields();

        // False if any of day, month or year is null or empty after reading.
        if (d == null || d.isEmpty() || m == null || m.isEmpty() || y == null || y.isEmpty()) {


            return false;
        }
        return true;
    }

    //Shows the dialog for selecting the date of birth
    public void dialogboxDOB() {

        // This local dialog shadows the progress dialog field, so showDialog and hideDialog never
        // touch the date picker.
        final Dialog dialog = new Dialog(EnterDetailsScreen.this, R.style.MyMaterialTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dateofbirthnew);
        button_ok = dialog.findViewById(R.id.button_ok_new);
        final Spinner spinner = dialog.findViewById(R.id.spinner);
        final Spinner spinnermonth = dialog.findViewById(R.id.spinnermonth);
        final Spinner spinneryear = dialog.findViewById(R.id.spinneryear);
        dialog_close = dialog.findViewById(R.id.dialog_close);
        // The list is "YYYY" followed by years from the current one down to 1900, so with current
        // year Y it holds Y - 1900 + 2 entries.
        List years = new ArrayList();

        int endYear = Calendar.getInstance().get(Calendar.YEAR);

        int startyear = 1900;


        years.add("YYYY");
        for (int i = endYear; i >= startyear; i--) {


            years.add(Integer.toString(i));

        }

        // Spinner Drop down elements

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.planets_array, android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);


        ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter.createFromResource(this,
                R.array.month_array, android.R.layout.simple_spinner_dropdown_item);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnermonth.setAdapter(monthAdapter);


        ArrayAdapter yearAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        spinneryear.setAdapter(yearAdapter);


        // The window size is set after show(), so the dialog spans the full screen width while its
        // height wraps the content.
        dialog.show();


        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });


        // A spinner reports its initial selection once laid out, so d normally holds the first
        // entry before the user picks anything.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Object item = parent.getItemAtPosition(position);
                {
                    d = item.toString();


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnermonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Object item = parent.getItemAtPosition(position);
                {
                    m = item.toString();


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinneryear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Object item = parent.getItemAtPosition(position);

                {
                    y = item.toString();


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String finaldob = m + "/" + d + "/" + y;


                // A toast is shown and the dialog stays open while month, day or year still equals
                // its placeholder text.
                if (m.equals("MM")) {


                    Toast.makeText(EnterDetailsScreen.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (d.equals("DD")) {

                    Toast.makeText(EnterDetailsScreen.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();


                } else if (y.equals("YYYY")) {

                    Toast.makeText(EnterDetailsScreen.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();


                } else if (y.equals("YYYY") && d.equals("DD")) {

                    Toast.makeText(EnterDetailsScreen.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();


                } else if (y.equals("YYYY") && m.equals("MM")) {

                    Toast.makeText(EnterDetailsScreen.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();


                } else if (d.equals("DD") && m.equals("MM")) {

                    Toast.makeText(EnterDetailsScreen.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();


                } else if (d.equals("DD") && m.equals("MM") && y.equals("YYYY")) {

                    Toast.makeText(EnterDetailsScreen.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();


                } else {


                    // The date is checked and parsed in day/month/year order, the same order as
                    // the dd/MM/yyyy pattern below.
                    if (DateValidator.isThisDateValid(d + "/" + m + "/" + y)) {

                        String toValidate = d + "/" + m + "/" + y;
                        // The parsed date is midnight at the start of that day in the default time
                        // zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                        try {

                            Date date = sdf.parse(toValidate);
                            final Long currMilis = System.currentTimeMillis(); //get current milliseconds
                            // Only dates whose midnight lies after the current time are rejected,
                            // so today passes and tomorrow fails.
                            if (currMilis < date.getTime()) {

                                Toast.makeText(EnterDetailsScreen.this, "Date is not valid", Toast.LENGTH_SHORT).show();

                            } else {


                                // The display is updated before dismissing, so the chosen date is
                                // visible once the dialog closes.
                                populateSetDate(d, m, y);
                                dialog.dismiss();
                            }

                        } catch (Exception e) {

                            // A parse failure leaves the dialog open and shows no message.
                            return;
                        }

                    } else {

                        // Dates rejected by DateValidator keep the dialog open with a toast.
                        Toast.makeText(EnterDetailsScreen.this, "Date is not valid", Toast.LENGTH_SHORT).show();
                    }


                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each helper is null until first created, so only calls that were actually started are
        // cancelled.
        if (updateBraridorProfileApicall != null) {
            updateBraridorProfileApicall.cancelCall();
        }

        if (apicallCreateApp != null) {
            apicallCreateApp.cancelCall();
        }
    }


}
