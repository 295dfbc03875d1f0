/*
 * Lets the user change a stored name and date of birth and send them to a server, which returns
 * four numbers that are then stored. onCreate fills the name field and date text from
 * StatusPreference. Tapping the date text opens a dialog with three spinners. Its OK handler
 * checks the chosen day, month and year and passes them to populateSetDate, which puts a display
 * form and a request form of the date into fields. Proceed saves the name and dates to preferences
 * and starts UpdateBraridorProfileApicall. The call reports back through showDialog/hideDialog and
 * onSuccess/onError. The shared fields dobTapped, ndb and dobn carry the date from the dialog to
 * the submit step, so a date must be chosen before a request is sent.
 */
package braridor.dailyprediction.horoscope.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.UpdateBraridorProfileApicall;
import braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.UpdateBraridorProfileResponseInterface;
import braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.updatenumerologyprofilebeandata.UpdateBraridorProfileResponse;
import braridor.dailyprediction.horoscope.utils.ConnectionDetector;
import braridor.dailyprediction.horoscope.utils.DateValidator;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

/**
 * Serves as the click listener for its own views and as both the progress view and the result
 * callback of the update call, which is why the activity is passed three times to that call's
 * constructor.
 */
public class EditProfile extends AppCompatActivity implements View.OnClickListener,MainViewInterface,UpdateBraridorProfileResponseInterface
{
    private Button proceed , button_ok;
    ImageView back;
    private GoogleApiClient client;
    /**
     * ndb holds the date as day/month/year for display and preferences, dobn as month/day/year for
     * the request. Both stay null until populateSetDate runs.
     */
    private String number, ndb , dobn;
    private ConnectionDetector cd;
    String dob_p;
    String name_p;
    private String storedob;
    private ProgressDialog pDialog;
    private String RullingNumber,PsychicNumber,BirthPathNumber;
    String PersonalYearNumber;
    String finalname;
    String finaldob;
    private ProgressDialog dialog;
    Context context;
    /**
     * Flags are kept as the strings "true" and "false" and compared with equals. nameTapped is
     * only ever set, while dobTapped gates the proceed button.
     */
    String nameTapped = "false";
    String dobTapped = "false";
    String name;
    private ImageView dialog_close;
    String dateofbirth;
    private String Token,timezone;
    private String deviceid;
    private String possibleEmail;
    private UpdateBraridorProfileApicall updateBraridorProfileApicall;
    private TextView  dob_dateset;
    private EditText  material_edittext_entername;
    private TextView material_enterdob;
    private TextInputLayout material_edittexttwo;
    private EditText date_edittext, month_edittext, yearly_edittext ;
    private int dayValue;
    private int monthValue;
    private int yearValue;
    String RId ="";
    /**
     * Written by the spinner listeners in the date dialog. The OK handler treats the values DD, MM
     * and YYYY as no choice made.
     */
    private String  selectedDay,selectedMonth, selectedYear;
    private int  days;
    TimeZone tz;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);
        context = EditProfile.this;
        cd = new ConnectionDetector(getApplicationContext());
        back = findViewById(R.id.back);
        material_edittext_entername = findViewById(R.id.material_edittext_entername);
        material_enterdob = findViewById(R.id.material_enterdob);
        material_edittexttwo = findViewById(R.id.material_edittexttwo);
        proceed = findViewById(R.id.proceed);
        material_edittext_entername.setHintTextColor(ContextCompat.getColor(this, R.color.hinttextcolor));
        proceed.setOnClickListener(this);
        material_enterdob.setOnClickListener(this);
        material_edittext_entername.setOnClickListener(this);

        back.setOnClickListener(this);
        // The stored date is shown as saved, which is the day/month/year form written from ndb on
        // submit.
        name_p = StatusPreference.getNamePerson(this);
        dob_p = StatusPreference.getPersondob(this);
        material_edittext_entername.setText(name_p);
        // Only letters and spaces are allowed in the name
        material_edittext_entername.setFilters(new InputFilter[]{new InputFilter()
        {
            // Accepts an insertion only if all of it matches letters or spaces, so pasting "Ann2"
            // inserts nothing rather than "Ann". Returning src keeps the text unchanged, and
            // returning "" drops it.
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                if(src.equals("")){ // for backspace
                    return src;
                }
                if(src.toString().matches("[a-zA-Z ]+")){
                    return src;
                }
                return "";
            }
        }
        });
        material_enterdob.setText(dob_p);


        // Writes "1" as the landing page value each time this screen is created.
        StatusPreference.setlandingpage(EditProfile.this, "1");
    }




    /**
     * Builds both date forms from the same parts: day "05", month "03", year "1990" gives ndb
     * "05/03/1990" for the screen and dobn "03/05/1990" for the request. It also saves the current
     * name text. Being offline only shows a toast, and the date is still set.
     */
    public void populateSetDate(String day, String month, String year) {
        ndb = day + "/" + month + "/" + year;

        material_enterdob.setText(ndb);
        dobn = month + "/" + day + "/" + year;
        name = material_edittext_entername.getText().toString();
        StatusPreference.setUserName(this,name);

        if (!cd.isConnectingToInternet()) {
            // Internet Connection is not present
            Toast.makeText(getApplicationContext(), "Internet Connection is not Availabale !", Toast.LENGTH_SHORT).show();

        }


    }

    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.material_edittext_entername:
                material_edittext_entername.setCursorVisible(true);
                nameTapped = "true";

                break;

            case R.id.material_enterdob:


               // Set before the dialog opens, so closing the dialog without OK still leaves it
               // true, and an earlier dobn can then be submitted.
               dobTapped = "true";
                dialogboxDOB();


                // Hides the cursor and the soft keyboard from whichever view has focus, so the
                // date dialog is not covered.
                material_edittext_entername.setCursorVisible(false);
                View view = EditProfile.this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                break;

            case R.id.proceed:

                // dobTapped is reset to "false" once a request is started, so a second submit needs
                // the date field tapped again. dobn stays null until the dialog accepts a date.
                if(dobTapped.equals("true") && dobn != null) {
                    if (cd.isConnectingToInternet()) {

                        // Without a stored token nothing is saved and only a generic error toast
                        // appears.
                        String tokenValuen = StatusPreference.getTokenValuen(EditProfile.this);
                        if (tokenValuen != null && !tokenValuen.isEmpty()) {
                            finalname = material_edittext_entername.getText().toString();
                            finaldob = material_enterdob.getText().toString();
                            // Preferences are written before the emptiness checks below, so they
                            // change even when those checks stop the request.
                            StatusPreference.setNamePerson(EditProfile.this, finalname);
                            StatusPreference.setPersondob(EditProfile.this, ndb);
                            StatusPreference.setPersondobstore(EditProfile.this, dobn);

                            if (finaldob != null && !finaldob.isEmpty()) {

                                if (finalname != null && !finalname.isEmpty()) {

                                    // The request values are read back from preferences, so the
                                    // server gets exactly what was stored: the name, and storedob
                                    // in month/day/year form.
                                    name_p = StatusPreference.getNamePerson(EditProfile.this);
                                    dob_p = StatusPreference.getPersondob(EditProfile.this);
                                    storedob = StatusPreference.getPersondobstore(EditProfile.this);


                                    updateBraridorProfileApicall = new UpdateBraridorProfileApicall(this, this, this);
                                    updateBraridorProfileApicall.updateBraridorProfile(StatusPreference.getAppUserId(EditProfile.this), name_p, storedob);
                                   // Reset only after the request is started, so the next submit
                                   // needs another tap on the date text first.
                                   dobTapped="false";
                                }else {
                                    Toast.makeText(getApplicationContext(),"Please enter your name ",Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter your Date of Birth ", Toast.LENGTH_LONG).show();
                            }


                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong !", Toast.LENGTH_LONG).show();

                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Internet Connection Required", Toast.LENGTH_LONG).show();

                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Please update the date of birth ",Toast.LENGTH_LONG).show();
                }
                break;

            // Runs the same steps as the date-text case, except that dobTapped is left unchanged.
            case R.id.set_dob:

                dialogboxDOB();
                material_edittext_entername.setCursorVisible(false);
                View view2 = EditProfile.this.getCurrentFocus();
                if (view2 != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }

                break;


            case R.id.back:
                finish();
                break;

        }
    }



    /**
     * Converts the four returned ids to strings, stores them in preferences, then opens
     * ProfileView and finishes so Back does not return to this form.
     */
    @Override
    public void onSuccess(UpdateBraridorProfileResponse response) {

        RullingNumber = String.valueOf(response.getData().getRulingNumberId());
        PsychicNumber = String.valueOf(response.getData().getPsychicNumberId());
        BirthPathNumber = String.valueOf(response.getData().getBirthPathNumberId());
        PersonalYearNumber = String.valueOf(response.getData().getYearNumberId());

        StatusPreference.setRuingName(EditProfile.this, RullingNumber);
        StatusPreference.setPsychicNumber(EditProfile.this, PsychicNumber);
        StatusPreference.setPsychicNumber(EditProfile.this,PsychicNumber);
        StatusPreference.setBirthPathNumber(EditProfile.this,BirthPathNumber);
        StatusPreference.setPersonalYearNumber(EditProfile.this,PersonalYearNumber);

        startActivity(new Intent(EditProfile.this, ProfileView.class));
        finish();

    }

    @Override
    public void onError(String result) {

        // Shows the server or network message as a toast. The typed values stay, but dobTapped is
        // already false, so the date text must be tapped again before retrying.
        Toast.makeText(this,result,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showDialog() {
        // A new ProgressDialog is created on every call and kept in the field that hideDialog
        // dismisses. The transparent background and custom layout leave only progress_item_center
        // visible, and making it non-cancelable keeps it on screen until hideDialog runs. Any
        // exception while showing it is only printed.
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
        // Guards against hideDialog being called when no progress dialog was created or it is
        // already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }



    @Override
    public void onBackPressed()
    {

        // Leaves the screen the same way as the back icon, without saving anything.
        finish();

    }


    //date

    public void readDobFields() {



        // Reads the three text fields into the shared selected values, overwriting any spinner
        // choices, and shows them joined as day/month/year.
        selectedDay =  date_edittext.getText().toString();
        selectedMonth = month_edittext.getText().toString();
        selectedYear = yearly_edittext.getText().toString();



        dob_dateset.setText(selectedDay +"/"+selectedMonth+"/"+selectedYear);

    }




    /**
     * Returns true only when all three values read by readDobFields are non-null and non-empty.
     */
    private boolean areDateFieldsFilled() {

        readDobFields();

        if (selectedDay == null || selectedDay.isEmpty() ||
                selectedMonth == null || selectedMonth.isEmpty() ||
                selectedYear == null || selectedYear.isEmpty()) {


            return false;

        } else {
            return true;
        }

    }



    public void dialogboxDOB() {

        // This local Dialog shadows the ProgressDialog field of the same name, so dismissing it
        // here never affects the progress dialog that hideDialog handles.
        final Dialog dialog = new Dialog(EditProfile.this,R.style.MyMaterialTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dateofbirthnew);
        button_ok = dialog.findViewById(R.id.button_ok_new);

        dialog_close = dialog.findViewById(R.id.dialog_close);

        // The year list starts with the placeholder YYYY, followed by the current year Y counting
        // down to 1900, which gives Y - 1900 + 2 entries.
        Integer  startYear= 1900;
        List<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        years.add("YYYY");
        for (int i = thisYear; i >= startYear; i--) {
            years.add(Integer.toString(i));
        }


        Spinner  spinner=dialog.findViewById(R.id.spinner);
        Spinner spinnermonth =dialog.findViewById(R.id.spinnermonth);
        Spinner spinneryear =dialog.findViewById(R.id.spinneryear);
        // Day items come from the planets_array resource and month items from month_array. Only
        // year items are built in code.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(EditProfile.this, R.array.planets_array, android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        //spinnermonth
        ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter.createFromResource(EditProfile.this, R.array.month_array,
                android.R.layout.simple_spinner_dropdown_item);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnermonth.setAdapter(monthAdapter);

        //spinneryear

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(EditProfile.this, android.R.layout.simple_spinner_dropdown_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinneryear.setAdapter(yearAdapter);

        dialog.show();
        // The width is set after show so the dialog fills the screen width while its height
        // follows its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



         // A spinner reports its initial selection once laid out, so each selected value starts as
         // the first item of its list before the user touches it.
         spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
               @Override
             public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                   Object item = adapterView.getItemAtPosition(i);
                   selectedDay = item.toString();

             }

                 @Override
                 public void onNothingSelected(AdapterView<?> adapterView) {

                   }
             });

        // spinnermonth
        spinnermonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                Object item = adapterView.getItemAtPosition(i);
                selectedMonth = item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // spinneryear
        spinneryear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {

                Object item = adapterView.getItemAtPosition(i);
                selectedYear = item.toString();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });




        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                String finaldob = selectedMonth+"/"+selectedDay +"/"+selectedYear;



                // Any single placeholder still selected is enough to keep the dialog open with the
                // same toast.
                if (selectedMonth.equals("MM")) {
                    Toast.makeText(EditProfile.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();
                } else if (selectedDay.equals("DD")) {
                    Toast.makeText(EditProfile.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (selectedYear.equals("YYYY")) {
                    Toast.makeText(EditProfile.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (selectedYear.equals("YYYY") && selectedDay.equals("DD")) {
                    Toast.makeText(EditProfile.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (selectedYear.equals("YYYY") && selectedMonth.equals("MM")) {
                    Toast.makeText(EditProfile.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (selectedDay.equals("DD") && selectedMonth.equals("MM")) {
                    Toast.makeText(EditProfile.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else if (selectedDay.equals("DD") && selectedMonth.equals("MM") && selectedYear.equals("YYYY")) {
                    Toast.makeText(EditProfile.this, "Please Select all fields.", Toast.LENGTH_SHORT).show();

                } else {

                    // The date is first checked as a day/month/year string by DateValidator, then
                    // parsed with the matching dd/MM/yyyy pattern.
                    if (DateValidator.isThisDateValid(selectedDay+"/"+selectedMonth+"/"+selectedYear)) {

                        final String selectedDate = selectedDay+"/"+selectedMonth+"/"+selectedYear;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                        Date date = null;
                        try {
                            date = sdf.parse(selectedDate);
                            // Dates in the future are rejected
                            if (System.currentTimeMillis() < date.getTime()) {
                                Toast.makeText(EditProfile.this, "Date is not valid", Toast.LENGTH_SHORT).show();

                            } else {

                                // The date is copied to the screen and fields before the dialog
                                // closes. On a future date or a parse failure the dialog stays
                                // open, and a parse failure shows no message.
                                populateSetDate(selectedDay,selectedMonth,selectedYear);
                                dialog.dismiss();

                            }
                        } catch (Exception e) {

                        }

                    } else {

                        Toast.makeText(EditProfile.this, "Date is not valid", Toast.LENGTH_SHORT).show();


                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancels an update request still in progress when the screen is destroyed. The field is
        // null if proceed never started a request.
        super.onDestroy();
        if (updateBraridorProfileApicall != null) {
            updateBraridorProfileApicall.cancelCall();
        }
    }


}
