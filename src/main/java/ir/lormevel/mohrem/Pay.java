/*
 * Collects a payer's name, amount, email, mobile and a two-level category, saves the payment
 * through a SOAP call, and opens Preview with the transaction id the server returns. The first
 * spinner's selection listener rebuilds the second spinner. txtSend validates the form, normalises
 * the amount, reads address, phone, postal code and gender from the default preferences, and packs
 * everything into a Lormevel_TransactionDB_Create held in obj. The SavePayment task then sends obj
 * on a background thread, writes transactionID, and uses it on the UI thread. Entered names are
 * kept in the preference "namelist" as "/"-terminated entries and offered as autocomplete
 * suggestions.
 */
package ir.lormevel.mohrem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Pay extends Activity {

    SharedPreferences shp;
    SharedPreferences.Editor editor;

    ImageView imgBack;
    ProgressDialog pd;
    EditText edtCash, edtEmail, edtMobile;
    AutoCompleteTextView edtName;
    Spinner spnType1, spnType2;
    LinearLayout llSpn;
    /**
     * Filled from the intent extras in onCreate. type2num is only read, never updated from the UI,
     * so every rebuild of the second spinner starts from the value the intent carried.
     */
    String name = "", cash = "";
    int type1 = 0, type2num = 0;
    /**
     * Written by SavePayment.doInBackground and read in onPostExecute. The dialog cannot be
     * cancelled, so one task's write and read stay in order.
     */
    String transactionID = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context here, before any view is inflated, so the layout's
        // text views pick up its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay);

        // requestPermissions returns at once, so the rest of onCreate runs whether or not the
        // permission is granted.
        checkPermission();

        shp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = shp.edit();

        imgBack = findViewById(R.id.imgBack);
        edtName = findViewById(R.id.edtName);
        edtCash = findViewById(R.id.edtCash);
        edtEmail = findViewById(R.id.edtEmail);
        edtMobile = findViewById(R.id.edtMobile);
        spnType1 = findViewById(R.id.spnType1);
        spnType2 = findViewById(R.id.spnType2);
        llSpn = findViewById(R.id.llSpn);

        edtCash.addTextChangedListener(new NumberTextWatcher(edtCash));

        // The stored text is a run of "/"-terminated names. "A/B/" splits to {"A","B"} because
        // Java drops trailing empty parts, but an empty preference gives a one-element array
        // holding "".
        nameList = shp.getString("namelist", "").split("/");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nameList);
        edtName.setAdapter(adapter);

        // The adapter must be set before setSelection(type1) below. The level builders that read
        // type2num run from the selection listener, not from this call.
        initFirstSpinner();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A missing string extra yields null, and a missing int extra yields 0, which selects the
        // first category.
        name = getIntent().getStringExtra("name");
        cash = getIntent().getStringExtra("cash");
        type1 = getIntent().getIntExtra("type1", 0);
        type2num = getIntent().getIntExtra("type2", 0);

        Log.i("okok", "type1::" + type1 + "//type2::" + type2num);

        edtName.setText(name);
        edtCash.setText(cash);
        spnType1.setSelection(type1);
    }

    /**
     * Positions 0 to 6 of this list are the indices txtSend uses into level0_code and to choose a
     * child code array. The item order must therefore stay in step with those resource arrays and
     * with the listener branches below.
     */
    private void initFirstSpinner() {

        List<String> items = new ArrayList<>();
        items.add("زکات");
        items.add("زکات فطره");
        items.add("کفارات");
        items.add("خمس");
        items.add("صدقه");
        items.add("رد مظالم");
        items.add("تبرعات و امور خیریه");

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, items);
        spnType1.setAdapter(adapter);

        // Each selection installs a fresh adapter on spnType2. Hiding the row for positions 4 and
        // 5 leaves the previous adapter in place, but txtSend and the Preview label ignore
        // spnType2 for those positions.
        spnType1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    initlevel1Spinner();
                } else if (i == 1) {
                    initlevel2Spinner();
                } else if (i == 2) {
                    initlevel3Spinner();
                } else if (i == 3) {
                    initlevel4Spinner();
                } else if (i == 4) {
                    // Positions 4 and 5 have no second level. The second spinner is hidden, and
                    // txtSend sends ForChild 0 for them.
                    llSpn.setVisibility(View.GONE);
                } else if (i == 5) {
                    llSpn.setVisibility(View.GONE);
                } else if (i == 6) {
                    initlevel7Spinner();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Second level for top position 0. Its item order matches R.array.level1_code. The clamp turns
     * an out-of-range type2num into 0: with two items, 3 becomes 0 and 1 stays 1.
     */
    private void initlevel1Spinner() {
        List<String> items = new ArrayList<>();
        items.add("عام (غیر سادات)");
        items.add("سادات");

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, items);
        spnType2.setAdapter(adapter);

        llSpn.setVisibility(View.VISIBLE);
        spnType2.setSelection(type2num < items.size() ? type2num : 0);
    }

    /**
     * Second level for top position 1. It is indexed against R.array.level2_code.
     */
    private void initlevel2Spinner() {
        List<String> items = new ArrayList<>();
        items.add("عام (غیر سادات)");
        items.add("سادات");

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, items);
        spnType2.setAdapter(adapter);

        llSpn.setVisibility(View.VISIBLE);
        spnType2.setSelection(type2num < items.size() ? type2num : 0);
    }

    /**
     * Second level for top position 2. Its five entries index R.array.level3_code, so that array
     * needs at least five codes.
     */
    private void initlevel3Spinner() {
        List<String> items = new ArrayList<>();
        items.add("کفاره روزه (عذر)");
        items.add("کفاره روزه (عمد)");
        items.add("قسم");
        items.add("نذر");
        items.add("عهد");

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, items);
        spnType2.setAdapter(adapter);

        llSpn.setVisibility(View.VISIBLE);
        spnType2.setSelection(type2num < items.size() ? type2num : 0);
    }

    /**
     * Second level for top position 3. It is indexed against R.array.level4_code.
     */
    private void initlevel4Spinner() {
        List<String> items = new ArrayList<>();
        items.add("سهمین مبارکین");
        items.add("سهم سادات کرام");
        items.add("سهم امام علیه السلام");

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, items);
        spnType2.setAdapter(adapter);

        llSpn.setVisibility(View.VISIBLE);
        spnType2.setSelection(type2num < items.size() ? type2num : 0);
    }

    /**
     * Second level for top position 6. It is indexed against R.array.level7_code.
     */
    private void initlevel7Spinner() {
        List<String> items = new ArrayList<>();
        items.add("ساخت مراکز علمی");
        items.add("ساخت حسینیه");
        items.add("ساخت مسجد");
        items.add("بازسازی حرمین");

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, items);
        spnType2.setAdapter(adapter);

        llSpn.setVisibility(View.VISIBLE);
        spnType2.setSelection(type2num < items.size() ? type2num : 0);
    }

    /**
     * Click handler that builds the request and starts SavePayment. Nothing is sent when
     * validation fails.
     */
    public void txtSend(View view) {
        if (!validateField()) return;

        // This local shadows the cash field, which keeps the value passed in the intent.
        String cash = edtCash.getText().toString();
        // Commas are removed before parsing. "۱,۲۵۰,۰۰۰" becomes "۱۲۵۰۰۰۰", then UnConvertNumeric
        // turns it into "1250000", and parseLong gives 1250000. Any other leftover non-digit, such
        // as a space or a decimal point, makes parseLong throw NumberFormatException.
        String[] splCash = cash.split(",");
        String correctCash = "";

        for (int i = 0; i < splCash.length; i++) {
            correctCash = correctCash + splCash[i];
        }

        Price = Long.parseLong(UnConvertNumeric(correctCash));
        Email = edtEmail.getText().toString();
        // The one name field supplies both the owner and the sender.
        NameOwner = edtName.getText().toString();
        NameSender = edtName.getText().toString();
        // Address, phone and postal code come from preferences rather than the form, and default
        // to empty strings.
        AdressPost = shp.getString("address", "");
        Tel = shp.getString("phone", "");
        CellPhone = edtMobile.getText().toString();
        PostalCode = shp.getString("postalcode", "");
        Comment = "";
        // With a stored gender of 1 this gives
        // "<root><Gender>1</Gender><BankID>2</BankID></root>". A missing gender is sent as 0.
        Config = "<root><Gender>" + shp.getInt("gender", 0) + "</Gender><BankID>2</BankID></root>";

        Resources res = getResources();

        // Indexed by top position 0 to 6, so level0_code needs at least seven entries.
        ForParent = res.getIntArray(R.array.level0_code)[spnType1.getSelectedItemPosition()];

        // The child array is picked by top position. For example, top 2 with second 1 gives
        // level3_code[1], and positions 4 and 5 send 0.
        if (spnType1.getSelectedItemPosition() == 0)
            ForChild = res.getIntArray(R.array.level1_code)[spnType2.getSelectedItemPosition()];
        else if (spnType1.getSelectedItemPosition() == 1)
            ForChild = res.getIntArray(R.array.level2_code)[spnType2.getSelectedItemPosition()];
        else if (spnType1.getSelectedItemPosition() == 2)
            ForChild = res.getIntArray(R.array.level3_code)[spnType2.getSelectedItemPosition()];
        else if (spnType1.getSelectedItemPosition() == 3)
            ForChild = res.getIntArray(R.array.level4_code)[spnType2.getSelectedItemPosition()];
        else if (spnType1.getSelectedItemPosition() == 6)
            ForChild = res.getIntArray(R.array.level7_code)[spnType2.getSelectedItemPosition()];
        else
            ForChild = 0;

        // The address argument appends a postal code label to the stored address. PostalCode is
        // also passed on its own as CodePost.
        obj = new Lormevel_TransactionDB_Create(Price, Email, NameSender, NameOwner, ForParent, ForChild,
                AdressPost + " - کد پستی " + PostalCode, Tel, CellPhone, Comment,
                Config, PostalCode);

        // execute returns at once, so the lines below run before any server reply. The name is
        // added to the history even if the save later fails.
        new SavePayment().execute();

        // This is an exact-text check against the list loaded at onCreate or onResume. A name
        // containing "/" is stored as one entry but will split into two on the next load.
        if (!Arrays.asList(nameList).contains(edtName.getText().toString()))
            editor.putString("namelist", shp.getString("namelist", "") + edtName.getText().toString() + "/");

        // apply writes in the background. nameList itself is refreshed only in onResume.
        editor.apply();
    }

    /**
     * Name, amount and email must be non-empty after trimming, and the email must match the
     * platform pattern. The mobile only has to be non-empty. Every failure shows the same message.
     */
    private boolean validateField() {

        String email = edtEmail.getText().toString().trim();

        if (edtName.getText().toString().trim().isEmpty() ||
                edtCash.getText().toString().trim().isEmpty() || email.isEmpty() ||
                !isValidEmail(email)) {
            Toast.makeText(this, getResources().getString(R.string.error_incorrect), Toast.LENGTH_LONG).show();
            return false;
        }

        if (edtMobile.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.error_incorrect), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Maps each Extended Arabic-Indic digit (U+06F0 to U+06F9) to its ASCII digit and swaps two
     * Persian letters for their Arabic-form counterparts, so "۱۲۳" becomes "123". Other characters
     * pass through unchanged.
     */
    public static String UnConvertNumeric(String strNum) {
        return strNum.replace("۰", "0").replace("۱", "1").replace("۲", "2").
                replace("۳", "3").replace("۴", "4").replace("۵", "5").
                replace("۶", "6").replace("۷", "7").replace("۸", "8").
                replace("۹", "9").replace("ی", "ي").replace("ک", "ك");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the history so names saved by txtSend appear when the activity comes back to the
        // front. On first start this repeats the loading done in onCreate.
        shp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        nameList = shp.getString("namelist", "").split("/");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nameList);
        edtName.setAdapter(adapter);
    }

    private static boolean isValidEmail(String email) {
        // TextUtils.isEmpty covers both null and "" before the pattern match runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Asks only for external-storage write access, under request code 12, and only when it is not
     * yet granted.
     */
    public void checkPermission() {
        //Get the permission
        int writePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        //If we don't have it, just ask to have it.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]), 12);
        }
    }


    /////////////////////////////////////////////Variables//////////////////////////////////////////

    long Price;
    String Email;
    String Comment;
    String NameSender;
    String NameOwner;
    String AdressPost, Tel;
    String CellPhone;
    /**
     * ForParent comes from level0_code. ForChild comes from the child code array for the top
     * position, or is 0.
     */
    int ForChild, ForParent;
    String Config;
    String PostalCode;

    /**
     * Rebuilt on every txtSend and read by the background task when it serializes the request.
     */
    Lormevel_TransactionDB_Create obj;
    /**
     * The split name history. It feeds the autocomplete adapter and the duplicate check in
     * txtSend.
     */
    String[] nameList;

    ////////////////////////////////////////Save Payment to Server//////////////////////////////////

    private class SavePayment extends AsyncTask<Void, Void, Void> {
        // The address is the setting "soapAddress", which runs and tests point at a stand-in.
        String SOAP_ADDRESS = shp.getString("soapAddress", "https://payments.example/MIRWebServices/MobilePayment.asmx");
        String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = "SavePayment";
        String SOAP_ACTION = WSDL_TARGET_NAMESPACE + METHOD_NAME;

        /**
         * Each send creates a new task, so checkStrResponse starts as null and stays null when no
         * response object arrives.
         */
        SoapObject checkRequest;
        String checkStrResponse;

        /**
         * Runs on the UI thread before doInBackground. The dialog cannot be cancelled, which keeps
         * the form unchanged until onPostExecute reads it.
         */
        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(Pay.this);
            pd.setCancelable(false);
            pd.setMessage("درحال بررسی اطلاعات");
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The request carries two parameters in this order: Scode, then the transaction object
            // under the name "tans".
            checkRequest = new SoapObject(WSDL_TARGET_NAMESPACE, METHOD_NAME);

            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.setName("Scode");
            propertyInfo.setValue("YOUR_SCODE");
            propertyInfo.setType(Integer.class);
            checkRequest.addProperty(propertyInfo);

            PropertyInfo propertyInfo2 = new PropertyInfo();
            propertyInfo2.setName("tans");
            propertyInfo2.setValue(obj);
            // The parameter type is the object's own class, which the mapping registered below
            // ties to an XML type name.
            propertyInfo2.setType(obj.getClass());
            checkRequest.addProperty(propertyInfo2);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Sets ksoap2's .NET compatibility mode, which changes how the envelope encodes the
            // parameters.
            envelope.dotNet = true;

            envelope.setOutputSoapObject(checkRequest);

            // Registers the type under the tempuri namespace, so the serializer writes obj through
            // its KvmSerializable properties.
            envelope.addMapping(WSDL_TARGET_NAMESPACE, "Lormevel_TransactionDB_Create", Lormevel_TransactionDB_Create.class);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
            try {
                // Transport and parse errors are only printed, and execution continues to
                // getResponse.
                androidHttpTransport.call(SOAP_ACTION, envelope);
            } catch (XmlPullParserException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            SoapObject resultsRequestSOAP = null;
            try {
                // A SOAP fault is an IOException, so it lands in the catch and leaves the result
                // null.
                resultsRequestSOAP = (SoapObject) envelope.getResponse();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (resultsRequestSOAP != null) {
                Log.i("okoko", resultsRequestSOAP.toString());
                checkStrResponse = resultsRequestSOAP.toString();
            }

            // An earlier payment's id must not stand for this one.
            transactionID = "";
            // For a response whose text contains "Rows=345;", the part after "Rows=" is cut at the
            // first ";" and yields "345". A response without "Rows=" leaves the id empty.
            if (checkStrResponse != null && checkStrResponse.contains("Rows=")) {
                transactionID = checkStrResponse.split("Rows=")[1].split(";")[0];
            }
            Log.i("okoko", "tra: " + transactionID);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Preview is opened only for a saved payment. When no id was parsed, the user is told
            // and stays on the form.
            pd.cancel();
            if (transactionID.isEmpty()) {
                Toast.makeText(Pay.this, "سرور با مشکل مواجه شده است", Toast.LENGTH_LONG).show();
                return;
            }

            // Passes the raw amount text, the parsed Price, the category label and the id to
            // Preview, reading the form as it stands now.
            Intent intent = new Intent(Pay.this, Preview.class);
            intent.putExtra("name", edtName.getText().toString());
            intent.putExtra("cash", edtCash.getText().toString());
            intent.putExtra("price", Price);
            // Positions 4 and 5 show only the top label. Other positions show "top - second".
            if (spnType1.getSelectedItemPosition() == 4 || spnType1.getSelectedItemPosition() == 5) {
                intent.putExtra("type", spnType1.getSelectedItem().toString());
            } else {
                intent.putExtra("type", spnType1.getSelectedItem().toString() + " - " + spnType2.getSelectedItem().toString());
            }
            intent.putExtra("transactionID", transactionID);
            startActivity(intent);


        }
    }

    /**
     * ksoap2 reads the object by property index 0 to 11. getProperty, setProperty and
     * getPropertyInfo must use the same index order, and getPropertyCount must match the number of
     * cases. It is an inner class, so each instance belongs to a Pay.
     */
    public class Lormevel_TransactionDB_Create implements KvmSerializable {
        public long Price;
        public String Email;
        public String NameSender;
        public String NameOwner;
        public int ForParent;
        public int ForChild;
        public String AdressPost;
        public String Tel;
        public String CellPhone;
        public String Comment;
        public String Config;
        public String CodePost;

        /**
         * Leaves every field at its default: numbers are 0 and strings are null.
         */
        public Lormevel_TransactionDB_Create() {
        }

        public Lormevel_TransactionDB_Create(long price, String email, String nameSender, String nameOwner,
                                            int forParent, int forChild, String adressPost, String tel, String cellPhone,
                                            String comment, String config, String codePost) {
            this.Price = price;
            this.Email = email;
            this.NameSender = nameSender;
            this.NameOwner = nameOwner;
            this.ForParent = forParent;
            this.ForChild = forChild;
            this.AdressPost = adressPost;
            this.Tel = tel;
            this.CellPhone = cellPhone;
            this.Comment = comment;
            this.Config = config;
            this.CodePost = codePost;
        }


        /**
         * Primitive fields are returned boxed, and an index outside 0 to 11 gives null.
         */
        public Object getProperty(int i) {
            switch (i) {
                case 0:
                    return Price;
                case 1:
                    return Email;
                case 2:
                    return NameSender;
                case 3:
                    return NameOwner;
                case 4:
                    return ForParent;
                case 5:
                    return ForChild;
                case 6:
                    return AdressPost;
                case 7:
                    return Tel;
                case 8:
                    return CellPhone;
                case 9:
                    return Comment;
                case 10:
                    return Config;
                case 11:
                    return CodePost;
                default:
                    return null;
            }
        }

        /**
         * Equals the twelve cases, 0 to 11, handled by the three methods around it.
         */
        public int getPropertyCount() {
            return 12;
        }

        /**
         * Numeric properties are parsed from the value's text form, so "42" sets Price to 42. An
         * index outside 0 to 11 changes nothing.
         */
        public void setProperty(int i, Object o) {

            switch (i) {
                case 0:
                    Price = Long.valueOf(o.toString());
                    break;
                case 1:
                    Email = o.toString();
                    break;
                case 2:
                    NameSender = o.toString();
                    break;
                case 3:
                    NameOwner = o.toString();
                    break;
                case 4:
                    ForParent = Integer.valueOf(o.toString());
                    break;
                case 5:
                    ForChild = Integer.valueOf(o.toString());
                    break;
                case 6:
                    AdressPost = o.toString();
                    break;
                case 7:
                    Tel = o.toString();
                    break;
                case 8:
                    CellPhone = o.toString();
                    break;
                case 9:
                    Comment = o.toString();
                    break;
                case 10:
                    Config = o.toString();
                    break;
                case 11:
                    CodePost = o.toString();
                    break;
            }
        }

        /**
         * The names set here become the element names of the serialized properties, and the index
         * order sets their element order. The hashtable argument is not read.
         */
        public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {

            switch (i) {
                case 0:
                    propertyInfo.type = PropertyInfo.LONG_CLASS;
                    propertyInfo.name = "Price";
                    break;

                case 1:
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.name = "Email";
                    break;

                case 2:
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.name = "NameSender";
                    break;

                case 3:
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.name = "NameOwner";
                    break;

                case 4:
                    propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                    propertyInfo.name = "ForParent";
                    break;

                case 5:
                    propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                    propertyInfo.name = "ForChild";
                    break;

                case 6:
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.name = "AdressPost";
                    break;

                case 7:
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.name = "Tel";
                    break;

                case 8:
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.name = "CellPhone";
                    break;

                case 9:
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.name = "Comment";
                    break;

                case 10:
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.name = "Config";
                    break;

                case 11:
                    propertyInfo.type = PropertyInfo.STRING_CLASS;
                    propertyInfo.name = "CodePost";
                    break;

            }
        }
    }

}
