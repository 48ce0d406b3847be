/*
 * Builds a member profile screen from one heterogeneous list, choosing the row type from each
 * item's class. A basic-info model becomes the top card with photos and badges, long-text models
 * become expandable text blocks, and info-section models become name/value rows. A String becomes
 * either a section header or the view-notes row, depending on whether it matches the view_notes
 * resource text. The constructor resets two expand flags in the shared cache manager to false.
 * Binding reads Locale.getDefault() to pick badge images in traditional or simplified Chinese, and
 * it converts height values into centimetres using two parallel lists in Constants.
 */
package com.torrevel.seekingarrangement.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.MemberProfileBasicInfoModel;
import com.torrevel.seekingarrangement.models.MemberProfileInfoSectionModel;
import com.torrevel.seekingarrangement.models.MemberProfileLongTextLookingForModel;
import com.torrevel.seekingarrangement.models.MemberProfileLongTextModel;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.view.viewholders.HeaderViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.ProfileInfoViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.ProfileLongTextViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.ProfileLongTextViewLookForHolder;
import com.torrevel.seekingarrangement.view.viewholders.ProfileTopViewHolder;
import com.torrevel.seekingarrangement.view.viewholders.RecyclerViewSimpleTextViewHolder;

import java.util.List;
import java.util.Locale;

// The Profile adapter uses many different view types
@SuppressWarnings ("ALL")
public class ProfileAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    
    // Needed for string resources: both the view-notes match in getItemViewType and the height
    // label and cm suffix in configureViewHolderInfo read them.
    Context mContext;
    private List <Object> items;
    
    // The view type codes only need to differ from each other and from the -1 fallback; their
    // numeric order has no meaning.
    private final int HEADER = 0;
    private final int PROFILE_TOP = 4;
    private final int LONG_TEXT = 5;
    private final int LONG_TEXT_LOOKINGFOR = 8;
    private final int INFO_BASIC = 6;
    private final int VIEW_NOTES = 7;
    
    Typeface normalFont;
    Typeface semiboldFont;
    
    // Each new adapter starts with both expand flags in the shared cache manager cleared.
    public ProfileAdapter (Context context, List <Object> items) {
        this.items = items;
        this.mContext = context;
        ModelManager.getInstance ().getCacheManager ().setExpandManageMemberProfile (false);
        ModelManager.getInstance ().getCacheManager ().setExpandManageMemberProfileLookFor (false);
    }
    
    @Override
    public int getItemCount () {
        return items.size ();
    }
    
    @Override
    public int getItemViewType (int position) {
        
        if (items.get (position) instanceof MemberProfileBasicInfoModel) {
            return PROFILE_TOP;
        } else if (items.get (position) instanceof String) {
            // Only an exact match with the view_notes string (compareTo returns 0) gives the notes
            // row; every other String is shown as a section header.
            if (((String) items.get (position)).compareTo (mContext.getString (R.string.view_notes)) == 0) {
                return VIEW_NOTES;
            } else {
                return HEADER;
            }
        } else if (items.get (position) instanceof MemberProfileLongTextModel) {
            return LONG_TEXT;
        } else if (items.get (position) instanceof MemberProfileLongTextLookingForModel) {
            return LONG_TEXT_LOOKINGFOR;
        } else if (items.get (position) instanceof MemberProfileInfoSectionModel) {
            return INFO_BASIC;
        } else {
            // Unrecognised item classes get -1 and use the simple list layout.
            return  - 1;
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup viewGroup, int viewType) {
        
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from (viewGroup.getContext ());
        View v0, v;
        
        // Both fonts are reloaded on every holder creation, but none of this class's bind methods
        // read them.
        normalFont = Typeface
                .createFromAsset (viewGroup.getContext ().getAssets (), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface
                .createFromAsset (viewGroup.getContext ().getAssets (), "fonts/SourceSansPro-Semibold.otf");
        
        switch (viewType) {
            case HEADER:
                v0 = inflater.inflate (R.layout.item_header_seeking_setting, viewGroup, false);
                viewHolder = new HeaderViewHolder (v0);
                break;
            case PROFILE_TOP:
                View vProfileTop = inflater.inflate (R.layout.item_profile_topnew, viewGroup, false);
                viewHolder = new ProfileTopViewHolder (vProfileTop);
                break;
            case LONG_TEXT:
                View vLongText = inflater.inflate (R.layout.item_profile_long_text, viewGroup, false);
                viewHolder = new ProfileLongTextViewHolder (vLongText);
                break;
            // Both long-text kinds inflate the same layout but wrap it in different holder
            // classes.
            case LONG_TEXT_LOOKINGFOR:
                View vLongTextLookFor = inflater.inflate (R.layout.item_profile_long_text, viewGroup, false);
                viewHolder = new ProfileLongTextViewLookForHolder (vLongTextLookFor);
                break;
            case INFO_BASIC:
                View vInfo = inflater.inflate (R.layout.item_profile_info, viewGroup, false);
                viewHolder = new ProfileInfoViewHolder (vInfo);
                break;
            case VIEW_NOTES:
                View vViewNote = inflater.inflate (R.layout.item_profile_view_notes, viewGroup, false);
                // The notes row uses the simple text holder type, and onBindViewHolder has no
                // VIEW_NOTES case. It therefore goes through the default branch, which binds
                // nothing, so the row shows its layout as inflated.
                viewHolder = new RecyclerViewSimpleTextViewHolder (vViewNote);
                break;
            default:
                v = inflater.inflate (android.R.layout.simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder (v);
                break;
        }
        
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder viewHolder, int position) {
        
        switch (viewHolder.getItemViewType ()) {
            case PROFILE_TOP:
                ProfileTopViewHolder vhProfileTop = (ProfileTopViewHolder) viewHolder;
                configureViewHolderProfileTop (vhProfileTop, position);
                break;
            case LONG_TEXT:
                ProfileLongTextViewHolder vhLongText = (ProfileLongTextViewHolder) viewHolder;
                configureViewHolderLongText (vhLongText, position);
                break;
            case LONG_TEXT_LOOKINGFOR:
                ProfileLongTextViewLookForHolder vhLongTextLookFor = (ProfileLongTextViewLookForHolder) viewHolder;
                configureViewHolderLongTextLookFor (vhLongTextLookFor, position);
                break;
            case INFO_BASIC:
                ProfileInfoViewHolder vh1 = (ProfileInfoViewHolder) viewHolder;
                configureViewHolderInfo (vh1, position);
                break;
            case HEADER:
                HeaderViewHolder vh0 = (HeaderViewHolder) viewHolder;
                configureViewHolder0 (vh0, position);
                break;
            default:
                RecyclerViewSimpleTextViewHolder vh = (RecyclerViewSimpleTextViewHolder) viewHolder;
                configureDefaultViewHolder (vh, position);
                break;
        }
    }
    
    private void configureViewHolderProfileTop (ProfileTopViewHolder vh, int position) {
        
        // Hands the image URL array to the holder before the carousel page count is set. An empty
        // array hides the carousel and shows a placeholder chosen by the cache manager's isMan
        // flag.
        MemberProfileBasicInfoModel vi = (MemberProfileBasicInfoModel) items.get (position);
        
        vh.IMAGES = vi.getImagesURLs ();
        
        if (vh.IMAGES.length == 0) {
            vh.getIv_empty ().setVisibility (View.VISIBLE);
            if (ModelManager.getInstance ().getCacheManager ().isMan ()) {
                vh.getIv_empty ().setImageResource (R.drawable.nophoto_male);
            } else {
                vh.getIv_empty ().setImageResource (R.drawable.nophoto_female);
            }
            vh.getCarouselView ().setVisibility (View.GONE);
        } else {
            vh.getIv_empty ().setVisibility (View.GONE);
            vh.getCarouselView ().setVisibility (View.VISIBLE);
        }
        
        // Set even when there are no images, which gives a page count of zero.
        vh.getCarouselView ().setPageCount (vi.getImagesURLs ().length);
        vh.getUsernameTextView ().setText (vi.getUsername ());
        String ageLocation = vi.getAge () + " · " + vi.getLocation ();
        vh.getAgeLocationTextView ().setText (ageLocation);
        vh.getHeadlineTextView ().setText (vi.getHeadline ());
        
        // Locale.toString() gives language_COUNTRY, such as "zh_TW". Hong Kong and Taiwan map to
        // the traditional-Chinese badges, mainland China to the simplified ones, and every other
        // locale to the default icons.
        String language = Locale.getDefault ().toString ();
        
        // Diamond wins over premium. Each branch sets visibility explicitly, so a recycled row
        // never keeps a badge from an earlier member.
        if (vi.getDiamond ()) {
            if (language.contains ("zh_HK") || language.contains ("zh_TW")) {
                vh.getUserTypeImageView ().setVisibility (View.VISIBLE);
                vh.getUserTypeImageView ().setImageResource (R.drawable.diamond_trad);
            } else {
                if (language.contains ("zh_CN")) {
                    vh.getUserTypeImageView ().setVisibility (View.VISIBLE);
                    vh.getUserTypeImageView ().setImageResource (R.drawable.diamond_simplified);
                } else {
                    vh.getUserTypeImageView ().setVisibility (View.VISIBLE);
                    vh.getUserTypeImageView ().setImageResource (R.drawable.ic_diamond);
                }
            }
        } else if (vi.getPremium ()) {
            if (language.contains ("zh_HK") || language.contains ("zh_TW")) {
                vh.getUserTypeImageView ().setVisibility (View.VISIBLE);
                vh.getUserTypeImageView ().setImageResource (R.drawable.premium_trad);
            } else {
                if (language.contains ("zh_CN")) {
                    vh.getUserTypeImageView ().setVisibility (View.VISIBLE);
                    vh.getUserTypeImageView ().setImageResource (R.drawable.premium_simplified);
                } else {
                    vh.getUserTypeImageView ().setVisibility (View.VISIBLE);
                    vh.getUserTypeImageView ().setImageResource (R.drawable.ic_premium);
                }
            }
        } else {
            vh.getUserTypeImageView ().setVisibility (View.GONE);
        }
        
        if (vi.getBackgroundVerified ()) {
            if (language.contains ("zh_HK") || language.contains ("zh_TW")) {
                vh.getBackgroundVerifiedImageView ().setImageResource (R.drawable.backgroundverified_trad);
                vh.getBackgroundVerifiedImageView ().setVisibility (View.VISIBLE);
            } else {
                if (language.contains ("zh_CN")) {
                    vh.getBackgroundVerifiedImageView ().setImageResource (R.drawable.backgroundverified_simplified);
                    vh.getBackgroundVerifiedImageView ().setVisibility (View.VISIBLE);
                } else {
                    vh.getBackgroundVerifiedImageView ().setImageResource (R.drawable.background_verified);
                    vh.getBackgroundVerifiedImageView ().setVisibility (View.VISIBLE);
                }
            }
        } else {
            vh.getBackgroundVerifiedImageView ().setVisibility (View.GONE);
        }
        
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the row does
        // not shift when someone is offline.
        if (vi.getOnline ()) {
            vh.getViewOnlineStatus ().setVisibility (View.VISIBLE);
        } else {
            vh.getViewOnlineStatus ().setVisibility (View.INVISIBLE);
        }
    }
    
    private void configureViewHolderLongText (ProfileLongTextViewHolder vh, int position) {
        
        MemberProfileLongTextModel vi = (MemberProfileLongTextModel) items.get (position);
        
        vh.setLongText (vi.getLongText ());
        vh.setShortText (vi.getShortText ());
        // The holder keeps both texts and the flag, and the flag decides which text is shown now.
        vh.setExpand (vi.getExpand ());
        
        if (vi.getExpand ()) {
            vh.getTextView ().setText (vi.getLongText ());
        } else {
            vh.getTextView ().setText (vi.getShortText ());
        }
        
        try {
            if (!(vi.getLongText ().isEmpty ())) {
                // The holder receives the full text's length only when the long text is non-empty.
                // Any exception here, such as one from a null text, is swallowed and the call is
                // skipped.
                vh.setVisibility (vi.getLongText ().length ());
            }
        } catch (Exception e) {
        }
    }
    
    private void configureViewHolderLongTextLookFor (ProfileLongTextViewLookForHolder vh, int position) {
        
        MemberProfileLongTextLookingForModel vi = (MemberProfileLongTextLookingForModel) items.get (position);
        
        vh.setLongText (vi.getLongText ());
        vh.setShortText (vi.getShortText ());
        // Mirrors the other long-text binding, but for the looking-for model and its own holder.
        vh.setExpand (vi.getExpand ());
        
        if (vi.getExpand ()) {
            vh.getTextView ().setText (vi.getLongText ());
        } else {
            vh.getTextView ().setText (vi.getShortText ());
        }
        
        try {
            if (!(vi.getLongText ().isEmpty ())) {
                vh.setVisibility (vi.getLongText ().length ());
            }
        } catch (Exception e) {
        }
    }
    
    private void configureViewHolderInfo (ProfileInfoViewHolder vh, int position) {
        
        MemberProfileInfoSectionModel vi = (MemberProfileInfoSectionModel) items.get (position);
        vh.getNameText ().setText (vi.getName ());
        
        try {
            // Only the row whose name matches the height label is converted; all other rows show
            // their value unchanged.
            if (vi.getName ().equalsIgnoreCase (mContext.getString (R.string.height))) {
                
                String value = vi.getValue ();
                
                if (!(value.isEmpty ())) {
                    // The value "other" (any case) shows the localised "other" text instead of a
                    // number.
                    if (!(value.equalsIgnoreCase ("other"))) {
                        // keep only the digits
                        StringBuilder myNumbers = new StringBuilder ();
                        for (int i = 0; i < value.length (); i++) {
                            if (Character.isDigit (value.charAt (i))) {
                                myNumbers.append (value.charAt (i));
                            }
                        }
                        // For example, a value of 5' 7" leaves "57". That digit string is looked
                        // up in the feet/inch list, and the cm entry at the same index is
                        // appended, giving 5' 7" (<cm> cm).
                        String numberOnlyValue = myNumbers.toString ();
                        
                        // With no match the index stays -1, so the lookup below throws and the raw
                        // value is shown. Both lists must share order, since the same index picks
                        // the cm value.
                        int positionIndex = -1;
                        
                        // map the feet/inch value to its centimetre counterpart
                        for (int i = 0; i < Constants.makefeetInchArrayList ().size (); i++) {
                            
                            if (numberOnlyValue
                                    .equalsIgnoreCase (Constants.makefeetInchArrayList ().get (i))) {
                                positionIndex = i;
                                break;
                            }
                        }
                        // The cm list is indexed by the position found in the feet/inch list, so
                        // the two lists must be the same length.
                        String cmValue = Constants.makeCmArrayList ().get (positionIndex);
                        vh.getValueText ()
                                .setText (vi.getValue () + " (" + cmValue + " " + mContext.getString (R.string.cm) +
                                        ")");
                    } else {
                        vh.getValueText ().setText (mContext.getString (R.string.other));
                    }
                } else {
                    // An empty height shows a blank value rather than "other" or a conversion.
                    vh.getValueText ().setText ("");
                }
                
            } else {
                vh.getValueText ().setText (vi.getValue ());
            }
        } catch (Exception e) {
            // Any failure in the height path shows the raw value, including the failed lookup when
            // positionIndex stays -1.
            vh.getValueText ().setText (vi.getValue ());
        }
        
        vh.setLast (vi.getLast ());
        
        // The last row of a section hides its underline but keeps its space, because INVISIBLE is
        // used rather than GONE.
        if (vi.getLast ()) {
            vh.getUnderline ().setVisibility (View.INVISIBLE);
        } else {
            vh.getUnderline ().setVisibility (View.VISIBLE);
        }
    }
    
    // Leaves the default row untouched; this path also serves the notes row.
    private void configureDefaultViewHolder (RecyclerViewSimpleTextViewHolder vh, int position) {
    }
    
    private void configureViewHolder0 (HeaderViewHolder viewHolder, int position) {
        // A header item is the display text itself.
        String nameText = (String) items.get (position);
        viewHolder.nameTextView.setText (nameText);
    }
    
}
