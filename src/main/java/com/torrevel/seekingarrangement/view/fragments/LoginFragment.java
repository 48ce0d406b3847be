/*
 * Runs a login screen that checks the email and password as the user types, sends a login request
 * and reacts to its outcome. init binds the views, attaches listeners and then fills in the stored
 * email. Every edit passes through afterTextChanged to checkValidate, which sets the underline
 * colour and error text. A valid login tap hands a JSON body to SaAuthManager, and the result
 * comes back as an EventBean on EventBus, which only reaches onEvent while the fragment is
 * resumed. onEvent either redirects to the main screen after a short delay or shows an alert for
 * each failure code. The forgot-password screen is started with request code 2, and the email it
 * returns is saved and shown.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SaAuthManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.views.activities.ForgotPasswordActivity;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment
		implements View.OnClickListener, TextWatcher {
	private Button loginButton, button_forgot_password;
	private RelativeLayout parent;
	EditText emailEditText, passwordEditText;
	View underlineEmail,underlinePassword;
	/**
	 * Taken from the ModelManager singleton in init. Its login call returns nothing here; the
	 * outcome arrives later through onEvent.
	 */
	private SaAuthManager saAuthManager;

	private TextView tv_error_email, tv_error_password;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login_new, container, false);
		init(view);
		return view;
	}

	/**
	 * The order matters: the text watchers are attached before setEmilAddress, so a prefilled
	 * email is validated at once and its underline coloured.
	 */
	private void init(View view) {
		parent = (RelativeLayout) view.findViewById(R.id.parent);
		saAuthManager = ModelManager.getInstance().getSaAuthManager();
		loginButton = (Button) view.findViewById(R.id.button_login);
		emailEditText = (EditText) view.findViewById(R.id.edit_email_address);
		passwordEditText = (EditText) view.findViewById(R.id.edit_password);
		button_forgot_password = (Button) view.findViewById(R.id.button_forgot_password);
		tv_error_email=(TextView)view.findViewById(R.id.tv_error_email);
		tv_error_password=(TextView)view.findViewById(R.id.tv_error_password);
		underlineEmail=(View)view.findViewById(R.id.underline_email);
		underlinePassword=(View)view.findViewById(R.id.underline_password);

		setFocus();
		onClickListners();
		setEmilAddress();


	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 0 is Activity.RESULT_CANCELED, so a cancelled forgot-password screen
		// leaves the fields as they are.
		if(resultCode==0){

		}
		else {
			// Request code 2 matches the forgot-password launch in onClick. The email it returns
			// is saved under "user_email", the same key setEmilAddress reads, so it is prefilled
			// next time too. Any exception, such as a null data Intent, is swallowed.
			if(requestCode==2){
				try {
					String s=data.getStringExtra("emailset");
					SAPreferences.putString(getActivity(),"user_email",s);
					emailEditText.setText(s);
				}
				catch (Exception e)
				{

				}


		}}}


	private void setEmilAddress(){
		String getEmail=SAPreferences.readString(getActivity(),"user_email");
		if(!getEmail.isEmpty())
		{
			emailEditText.setText(getEmail);
			// Puts the cursor after the prefilled address so typing continues at its end.
			emailEditText.setSelection(getEmail.length());
		}
	}

	private void onClickListners() {
		emailEditText.addTextChangedListener(this);
		passwordEditText.addTextChangedListener(this);
		loginButton.setOnClickListener(this);
		button_forgot_password.setOnClickListener(this);
	}


	private void setFocus() {
		// Focus only switches between the focus and normal colours while no error is shown and the
		// field is empty. A field with text keeps the success or error colour that validation gave
		// it.
		emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					if(tv_error_email.getVisibility()!=View.VISIBLE && CommonUtility.isEmpty(emailEditText.getEditableText().toString())) {
						underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
					}

				}else
				{
					if(tv_error_email.getVisibility()!=View.VISIBLE && CommonUtility.isEmpty(emailEditText.getEditableText().toString())) {
						underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
					}
				}
			}
		});
		passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					if(tv_error_password.getVisibility()!=View.VISIBLE && CommonUtility.isEmpty(passwordEditText.getEditableText().toString()))
					{
						underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
					}

				}else
				{
					if(tv_error_password.getVisibility()!=View.VISIBLE && CommonUtility.isEmpty(passwordEditText.getEditableText().toString()))
					{
						underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
					}

				}
			}
		});

	}
	
	
	

	/**
	 * Called on every edit with the untrimmed text. The email branch has three outcomes: valid,
	 * empty, or failing Constants.EMAILPATTEREN. The password branch only checks for emptiness,
	 * since no format is required.
	 */
	private void checkValidate(boolean isEmail, String data) {
		if(isEmail) {
			if(!CommonUtility.isEmpty(data) && data.matches(Constants.EMAILPATTEREN))
			{	tv_error_email.setVisibility(View.INVISIBLE);
				underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
			}
			else if(CommonUtility.isEmpty(data)){
				underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineError));
				tv_error_email.setVisibility(View.VISIBLE);
				tv_error_email.setText(getString(R.string.empty_field));

			}
			else if(!data.matches(Constants.EMAILPATTEREN))
			{
				tv_error_email.setVisibility(View.VISIBLE);
				tv_error_email.setText(getString(R.string.invalid_email));
				underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineError));
			}


		}else {
			if(!CommonUtility.isEmpty(data))
			{
				tv_error_password.setVisibility(View.INVISIBLE);
				underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
			}
			else if(CommonUtility.isEmpty(data)){

				underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineError));
				tv_error_password.setVisibility(View.VISIBLE);
				tv_error_password.setText(getString(R.string.empty_field));

			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.button_login:
				// isValidated trims both fields and then requires a non-empty email matching the
				// pattern and a non-empty password. If that passes and a network is present, the
				// error views are reset and the request is sent. The progress dialog shown here is
				// dismissed in onEvent. If validation fails, check marks the failing fields
				// instead.
				if (isValidated()) {
					if (CommonUtility.isNetworkAvailable(getActivity())) {
						CommonUtility.showProgressDialog(getActivity());
						tv_error_email.setVisibility(View.INVISIBLE);
						underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
						tv_error_password.setVisibility(View.INVISIBLE);
						underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
						saAuthManager.makeRequestForLogin(getActivity(),inputBody());
					} else {
						CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
					}
				}
				else
				{
					check();
				}
				break;

			case R.id.button_forgot_password:

				// The request code 2 is what onActivityResult uses to pick up the email this
				// screen returns.
				startActivityForResult(new Intent(getActivity(),ForgotPasswordActivity.class),2);
				break;

		}
	}

	/**
	 * Both values are trimmed, as in isValidated, so the checked text and the sent text are the
	 * same. A JSONException is only printed, which can leave a body with fewer keys.
	 */
	private JSONObject inputBody() {
		JSONObject inputBody = new JSONObject();
		String email = emailEditText.getEditableText().toString().trim();
		String password = passwordEditText.getEditableText().toString().trim();
		try {
			inputBody.put("email",email);
			inputBody.put("password",password);
			inputBody.put("platform","android");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return inputBody;
	}

	@Subscribe
	public void onEvent(EventBean model) {
		// Every event dismisses the progress dialog first, whatever its key, and then the key
		// picks the reaction.
		CommonUtility.dismissProgressDialog();
		switch (model.getKey()) {

			// login succeeded
			case 102:
				IPCFManager ipcfManager = ModelManager.getInstance().getIpcfManager();
				// The profile fetch needs an attached activity and a network. Without them it is
				// skipped, but the success message and redirect still follow.
				if(getActivity()!=null) {
					if (CommonUtility.isNetworkAvailable(getActivity())) {

						ipcfManager.getUserProfileAttributesData(getActivity());


					}
				}
				showMessageOrRedirect(getString(R.string.login_success));
				break;

			// login failed
			case 103:
				String lang = (Locale.getDefault()).toString();
				// The three Chinese locales get the app's own localized title and text. Every
				// other locale shows the response and the tagFragment text carried by the event.
				if(lang.contains("zh_HK") || lang.contains("zh_TW"))
				{
					CommonUtility.showalert(getActivity(), getString(R.string.failed_tologin_user),getString(R.string.comb_incorrect));
				}

				else if(lang.contains("zh_CN"))
				{
					CommonUtility.showalert(getActivity(), getString(R.string.failed_tologin_user), getString(R.string.comb_incorrect));
				}
				else {
					CommonUtility.showalert(getActivity(), model.getResponse(), model.getTagFragment());
				}
				tv_error_email.setVisibility(View.INVISIBLE);
				// After a failed login the password is cleared and both underlines turn to the
				// error colour, while the error texts are hidden because the alert already
				// explains it. Clearing the password runs afterTextChanged, which goes through
				// checkValidate's empty-password branch.
				passwordEditText.setText("");
				underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineError));
				tv_error_password.setVisibility(View.INVISIBLE);
				underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineError));
				break;

			// generic error
			case 6756:
				CommonUtility.showalert(getActivity(), getString(R.string.some_went_wrong), getString(R.string.try_again));
				break;

			// password reset required for security reasons
			case 40301060:
				CommonUtility.showalert(getActivity(), getString(R.string.security_reset_pwd), getString(R.string.security_reset_pass_desc));
				break;


			// account suspended
			case 40308034:
				String desc = "";
				// For this key, tagFragment carries a "yyyy-MM-dd HH:mm:ss" GMT timestamp, which
				// dateparsed turns into readable text after the localized reason. An empty value
				// means repeated suspensions, so the other message is shown instead.
				String time = model.getTagFragment();
				if (!time.isEmpty()) {
					desc = getString(R.string.account_suspend_vilated) + "  " + dateparsed(model.getTagFragment());
				} else {
					desc = getString(R.string.suspend_multiple_times);
				}
				CommonUtility.showalert(getActivity(), model.getResponse(), desc);

				break;

			case 40308035:
				CommonUtility.showalert(getActivity(), model.getResponse(), model.getTagFragment());

				break;


			// indefinitely suspended
			case 40308039:
				String desc4 = "";
				// The server's English sentence is compared without regard to case to choose
				// between two localized detail texts. Any other wording, including a translated
				// one, falls to the second text.
				if (model.getTagFragment().equalsIgnoreCase("You have committed too many violations, and as a result, your account has been permanently banned.")) {
					desc4 = getString(R.string.indefinite_suspended_details);
				} else {
					desc4 = getString(R.string.indefinite_suspended_details_two);

				}
				CommonUtility.showalert(getActivity(), getString(R.string.indefinite_suspended), desc4);

				break;

		}
	}

	/**
	 * The snackbar shows first, and the redirect runs 300 ms later on the current thread's Looper.
	 * By then the fragment may be detached, which is why the null check comes before any use of
	 * getActivity.
	 */
	private void showMessageOrRedirect(String message) {
		CommonUtility.showSnackBar(parent, message);
		Handler handler = new Handler();
		Runnable r = new Runnable() {
			@Override
			public void run() {
				if (getActivity() == null) {
					return;
				}
				clearOld();
				// Stores the logged-in flag as 1 before the main screen opens, with the "toWhich"
				// extra set to "seeking".
				SAPreferences.putInteger(getActivity(),"is_logged",1);
				Intent intent = new Intent(getActivity(), SAMainActivity.class);
				intent.putExtra("toWhich", "seeking");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
			}
		};
		handler.postDelayed(r, 300);
	}

	/**
	 * Resets the shared cache manager's search locations, advanced filters, visiting status and
	 * search filters, so the newly logged-in session starts without the previous session's search
	 * state.
	 */
	private void clearOld() {
		ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.clear();
		ModelManager.getInstance().getCacheManager().advancedHashMap = new HashMap<>();
		ModelManager.getInstance().getCacheManager().setHashMapVistingStatus(new HashMap<>());
		ModelManager.getInstance().getCacheManager().setHashMapSearchFilters(new HashMap<>());
		ModelManager.getInstance().getCacheManager().setLaunchNew("2");
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause means events posted while the fragment is
		// paused are not delivered to onEvent.
		EventBus.getDefault().register(this);
	}


	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * These two callbacks are empty but must exist to satisfy TextWatcher. All checking happens in
	 * afterTextChanged, once the Editable holds the new text.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {


	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String inputString = s.toString();
		// One watcher serves both fields, so the email field's Editable is compared with the
		// changed one by reference. Any other Editable is validated as the password.
		if (emailEditText.getText() == s) {
			checkValidate(true, inputString);
		} else {
			checkValidate(false, inputString);
		}
	}

	/**
	 * Shows the errors for a tap that failed isValidated, testing trimmed values in a fixed order
	 * where the first match wins. For example, email "abc" with an empty password is not the
	 * both-empty case, so it reaches the invalid-email branch: only the email error is shown and
	 * the password's state is left as it was.
	 */
	private void check() {
		String email = emailEditText.getEditableText().toString().trim();
		String password = passwordEditText.getEditableText().toString().trim();
		if(CommonUtility.isEmpty(email)==false && email.matches(Constants.EMAILPATTEREN) && CommonUtility.isEmpty(password)==false)
		{
			tv_error_email.setVisibility(View.INVISIBLE);
			underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
			tv_error_password.setVisibility(View.INVISIBLE);
			underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
		}
		else if(CommonUtility.isEmpty(email) && CommonUtility.isEmpty(password))
		{
			tv_error_email.setVisibility(View.VISIBLE);
			tv_error_email.setText(getString(R.string.empty_field));
			underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineError));
			tv_error_password.setVisibility(View.VISIBLE);
			tv_error_password.setText(getString(R.string.empty_field));
			underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineError));
		}
		else if(CommonUtility.isEmpty(email))
		{
			underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineError));
			tv_error_email.setVisibility(View.VISIBLE);
			tv_error_email.setText(getString(R.string.empty_field));
		}
		else if(email.matches(Constants.EMAILPATTEREN)==false)
		{
			underlineEmail.setBackgroundColor(getResources().getColor(R.color.saLineError));
			tv_error_email.setVisibility(View.VISIBLE);
			tv_error_email.setText(getString(R.string.invalid_email));
		}
		else if(CommonUtility.isEmpty(password))
		{
			tv_error_password.setVisibility(View.VISIBLE);
			tv_error_password.setText(getString(R.string.empty_field));
			underlinePassword.setBackgroundColor(getResources().getColor(R.color.saLineError));
		}

	}

	/**
	 * Must stay the same as check's first condition, or a login tap could neither send a request
	 * nor show any error.
	 */
	private boolean isValidated() {
		boolean b = false;
		String email = emailEditText.getEditableText().toString().trim();
		String password = passwordEditText.getEditableText().toString().trim();
		if(CommonUtility.isEmpty(email)==false && email.matches(Constants.EMAILPATTEREN) && CommonUtility.isEmpty(password)==false)
		{
			b = true;
		}
		else
		{
			b = false;
		}
		return b;
	}


	/**
	 * Formats a "yyyy-MM-dd HH:mm:ss" timestamp as "MMMM dd, yyyy hh:mm AM/PM".
	 * @param s
	 * @return
	 */
	private String dateparsed(String s) {
		String dateToShow = "";
		// The whole timestamp is read as GMT so the date shown is in the device's zone, matching
		// the time part, which is handled by formattedDate.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			Date date = sdf.parse(s);
			// Prefixing the four-digit year lets substring(0, 4) cut it off, and substring(5)
			// drops the year and its space, leaving "MMMM dd, ". The year is then appended after
			// an extra space, followed by the time from formattedDate. If parsing fails, the
			// exception is caught and the method returns "" or the text built so far.
			SimpleDateFormat postFormater = new SimpleDateFormat("yyyy MMMM dd, ");
			dateToShow = postFormater.format(date);
			String year = dateToShow.substring(0, 4);
				dateToShow = dateToShow.substring(5, dateToShow.length());
				dateToShow = dateToShow + " " + year;
				System.out.println("Date  : " + dateToShow);

			String time = formattedDate(s);
			dateToShow = dateToShow + " " + time;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateToShow;
	}

	/**
	 * Parses the same GMT pattern and keeps only "hh:mm" and the marker in the device's default
	 * zone. If parsing fails, consersionDate stays null, format throws, and the result is an empty
	 * string.
	 */
	public static String formattedDate(String WhatsappSentimedate) {
		Date consersionDate = null;
		SimpleDateFormat sourceformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sourceformat.setTimeZone(TimeZone.getTimeZone("GMT"));
		/*
		 * Date parsing in correct format
		 */
		try {
			consersionDate = sourceformat.parse(WhatsappSentimedate);

		} catch (ParseException e2) {
			e2.printStackTrace();
		}
		String stringdate = "";
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
		try {
			stringdate = sdf.format(consersionDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(stringdate);
		// The marker text comes from the default locale and may be lowercase, so "am" and "pm" are
		// changed to upper case. Markers in other languages pass through unchanged.
		stringdate = stringdate.replace("am", "AM");
		stringdate = stringdate.replace("pm", "PM");
		return stringdate;
	}

}
