package com.torrevel.seekingarrangement.view.fragments;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MessagesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.MessagesUserModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.CustomLayoutManager;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;
import com.torrevel.seekingarrangement.view.adapters.MessagesUserAdapter;

import java.util.ArrayList;

/**
 * Inbox list fragment: loads conversations page by page into the shared cache list and rebuilds
 * the query from the unread switch and the search text on each request.
 */
public class MessagesInboxFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    /**
     * True while a scroll-triggered page request is in flight; updateAdapter uses it to choose
     * between appending to the current adapter and creating a new one.
     */
    boolean loading = false;
    /**
     * Next page number to request, starting at 1; it goes up only in updateAdapter and returns to
     * 1 whenever the list is reset.
     */
    int count = 1;
    /**
     * Set only while disableReadOnly changes the switch, so that change does not reset the list or
     * start a request.
     */
    boolean fromTabChanged = false;
    private RecyclerView rv_list_messages;
    private Button bt_browsemembers;
    private ProgressBar pb_paginate;
    private SwitchCompat switch_show_unread_only;
    private EditText edit_text_search;
    private CustomLayoutManager lLayout;
    private RelativeLayout lay_no_conversations;
    private RelativeLayout parent,view_inbox_top;
    private MessagesUserAdapter messagesUserAdapter;
    private MessagesManager messagesManager;
    /**
     * Row chosen by the last long press; notifyAfterDeleteSuccess removes this index, so it must
     * still match the list when the delete reply arrives.
     */
    private int positionLong=-1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_messages_common, container, false);
        init(view);
        return view;
    }

    private void init(View view) {

        messagesManager=ModelManager.getInstance().getMessagesManager();

        rv_list_messages = (RecyclerView) view.findViewById(R.id.rv_list_messages);
        pb_paginate = (ProgressBar) view.findViewById(R.id.pb_paginate);
        switch_show_unread_only = (SwitchCompat) view.findViewById(R.id.switch_show_unread_only);
        edit_text_search = (EditText) view.findViewById(R.id.edit_text_search);
        lay_no_conversations = (RelativeLayout) view.findViewById(R.id.lay_no_conversations);
        view_inbox_top = (RelativeLayout) view.findViewById(R.id.view_inbox_top);
        parent = view_inbox_top;


        lLayout = new CustomLayoutManager(getActivity());
        rv_list_messages.setLayoutManager(lLayout);

        switch_show_unread_only.setOnCheckedChangeListener(this);

        bt_browsemembers = (Button) view.findViewById(R.id.bt_browsemembers);
        edit_text_search.setOnEditorActionListener(this);


        bt_browsemembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SAMainActivity) getActivity()).setSelectedBottomNavigation(0);
            }
        });

        rvListAndPagination();


    }

    private void rvListAndPagination() {


        ItemClickSupport.addTo(rv_list_messages).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {


            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                try {
                    pb_paginate.setVisibility(View.GONE);
                    if (items.get(position) instanceof MessagesUserModel) {

                        MessagesUserModel messagesUserModel = (MessagesUserModel) items.get(position);
                        ((MessagesFragment) getParentFragment()).callOnMsgClick(messagesUserModel.getUid(),
                                messagesUserModel.getmName(), messagesUserModel.getmAge(), messagesUserModel.getmLocation(),
                                messagesUserModel.getmImageURL() ,messagesUserModel.getMemberUid(), messagesUserModel.getSex());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).
                setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {

                        try {
                            pb_paginate.setVisibility(View.GONE);
                            if (items.get(position) instanceof MessagesUserModel) {
                                positionLong=position;

                                MessagesUserModel messagesUserModel = (MessagesUserModel) items.get(position);
                                showDialogForDeleteConversation(messagesUserModel.getUid());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returns true to mark the long click as handled.
                        return true;
                    }
                });


        rv_list_messages.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);


                int visibleItemCount = lLayout.getChildCount();
                int totalItemCount = lLayout.getItemCount();

                int pastVisiblesItems = lLayout.findFirstVisibleItemPosition();
                if (dy > 0) { //check for scroll down
                    // Loads the next page only when the last item is on screen and no load is
                    // running. For example, 10 visible rows from position 40 of 50 items gives 50
                    // >= 50, so page count is requested.
                    if (!loading && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        // Set before the request so further scroll events do not send the same
                        // page again.
                        loading = true;
                        pb_paginate.setVisibility(View.VISIBLE);


                        String uid = SAPreferences.readString(getActivity(), "uid");
                        if (CommonUtility.isNetworkAvailable(getActivity())) {
                            // Same query shape as callWeb; the search text is appended only when
                            // non-empty and is percent-encoded, so "a b" becomes "a%20b".
                            String fethQuery = "/conversations?mailbox=inbox&page=" + count;
                            if (switch_show_unread_only.isChecked()) {
                                String queryString = edit_text_search.getEditableText().toString();
                                if (!CommonUtility.isEmpty(queryString)) {
                                    fethQuery = fethQuery + "&unread=1&exclude-archive=1&q=" + Uri.encode(queryString);
                                } else {
                                    fethQuery = fethQuery + "&unread=1&exclude-archive=1";
                                }

                            } else {
                                String queryString = edit_text_search.getEditableText().toString();
                                if (!CommonUtility.isEmpty(queryString)) {
                                    fethQuery = fethQuery + "&exclude-archive=1&q=" + Uri.encode(queryString);
                                } else {
                                    fethQuery = fethQuery + "&exclude-archive=1";
                                }

                            }
                            // Passes false where callWeb passes true, so a next-page load and a
                            // full reload reach the manager differently.
                            messagesManager.getResultsForMessages(getActivity(), uid,
                                    fethQuery, "1", false);
                        } else {
                            loading = false;
                            pb_paginate.setVisibility(View.GONE);
                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                        }
                    }
                }
            }
        });

    }

    private void showDialogForDeleteConversation(final String uid) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        // Setting Dialog Title
        alertDialog.setTitle("Sample Dating");

        alertDialog.setMessage("Are you sure you want to delete the conversation?");

        // On pressing OK button
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                String userid = SAPreferences.readString(getActivity(), "uid");

                // The dialog is dismissed before the delete starts; the list changes only later,
                // through notifyAfterDeleteSuccess.
                dialog.dismiss();
                messagesManager.deleteConversation(getActivity(), userid, uid, "DELETE");

            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


        alertDialog.show();


    }

    public void notifyAfterDeleteSuccess() {
        // On an empty list there is nothing to remove and the empty-state view is shown straight
        // away.
        if (!items.isEmpty()) {
            items.remove(positionLong);
            if (messagesUserAdapter != null) {

                messagesUserAdapter.notifyDataSetChanged();
            }
        }
        if (items.isEmpty()) {

            nodata(false);

        }
    }

    public void notifyFrag() {

        callWeb();

    }


    private void callWeb() {


        try {
            if (getActivity() != null) {
                if (CommonUtility.isNetworkAvailable(getActivity())) {
                    // The blocking progress dialog is shown only for a full reload; during paging
                    // the small bar set in onScrolled is the indicator. The request itself still
                    // runs either way.
                    if (!loading)
                        if (!CommonUtility.alertDialog.isShowing())
                            CommonUtility.showProgressDialog(getActivity());

                    String uid = SAPreferences.readString(getActivity(), "uid");

                    // Page 1 unless a page was already loaded; the unread and search filters are
                    // read fresh on every call.
                    String fethQuery = "/conversations?mailbox=inbox&page=" + count;
                    if (switch_show_unread_only.isChecked()) {
                        String queryString = edit_text_search.getEditableText().toString();
                        if (!CommonUtility.isEmpty(queryString)) {
                            fethQuery = fethQuery + "&unread=1&exclude-archive=1&q=" + Uri.encode(queryString);
                        } else {
                            fethQuery = fethQuery + "&unread=1&exclude-archive=1";
                        }

                    } else {
                        String queryString = edit_text_search.getEditableText().toString();
                        if (!CommonUtility.isEmpty(queryString)) {
                            fethQuery = fethQuery + "&exclude-archive=1&q=" + Uri.encode(queryString);
                        } else {
                            fethQuery = fethQuery + "&exclude-archive=1";
                        }

                    }
                    messagesManager.getResultsForMessages(getActivity(), uid,
                            fethQuery, "1", true);
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void disableReadOnly() {
        try {
            // setChecked calls onCheckedChanged synchronously when the state changes, so the flag
            // must be true around it and cleared afterwards.
            fromTabChanged = true;

            if (switch_show_unread_only != null)
                switch_show_unread_only.setChecked(false);

            fromTabChanged = false;

        } catch (Exception e) {
        }
    }

    /**
     * isData false shows the empty-conversations view in place of the list. The top bar follows
     * profile completeness only, whatever isData is.
     */
    public void nodata(boolean isData) {

        if(!ModelManager.getInstance().getCacheManager().isCompleteProfile())
        {
            view_inbox_top.setVisibility(View.GONE);

        }
        else
        {
            view_inbox_top.setVisibility(View.VISIBLE);

        }


        if (!isData) {
            lay_no_conversations.setVisibility(View.VISIBLE);
            rv_list_messages.setVisibility(View.GONE);
        } else {

            lay_no_conversations.setVisibility(View.GONE);
            rv_list_messages.setVisibility(View.VISIBLE);

        }

    }

    public void updateAdapter() {

        nodata(true);
        try {
            pb_paginate.setVisibility(View.GONE);
            // A full load gets a new adapter over the cache list; a paged load only refreshes the
            // adapter already attached.
            if (!loading) {
                messagesUserAdapter = new MessagesUserAdapter(getUserArrayList(), "inbox");
                rv_list_messages.setAdapter(messagesUserAdapter);
            } else {
                messagesUserAdapter.notifyDataSetChanged();
            }
            // Advances the page only after a reply has been applied, so a request that never
            // completes is asked for again on the next scroll.
            count++;
            loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void invalidate() {
        try {

            // Replaces the cached results with a new empty list and points items at it, so the
            // next load starts from page 1 with no old rows.
            ModelManager.getInstance().getCacheManager().messagesResults = new ArrayList<Object>();
            items = getUserArrayList();
            items.clear();

            try {
                edit_text_search.setText("");
            } catch (Exception e) {

            }
            count = 1;

            messagesUserAdapter = new MessagesUserAdapter(getUserArrayList(), "inbox");
            if (rv_list_messages != null) {
                rv_list_messages.setAdapter(messagesUserAdapter);
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Changes made by disableReadOnly are skipped; a change by the user clears the search and
        // reloads from page 1.
        if (!fromTabChanged) {
            // we need clear search then :/
            invalidate();
            callWeb();
        }
    }

    /**
     * Always rebound to the manager's messagesResults by getUserArrayList, so this fragment and
     * the cache share one list.
     */
    ArrayList<Object> items;

    private ArrayList<Object> getUserArrayList() {

        items = ModelManager.getInstance().getCacheManager().messagesResults;
        return items;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean handled = false;
        // Only the Done action starts a search; other actions return false so the default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Starts a new search at page 1 with the current text and switch state, dropping the
            // rows loaded so far.
            ModelManager.getInstance().getCacheManager().messagesResults = new ArrayList<Object>();
            items = getUserArrayList();
            items.clear();
            count = 1;
            callWeb();
            handled = true;
        }
        return handled;
    }


}
