/*
 * Text field for composing a message that tracks inserted nicknames as character ranges, fills a
 * picked contact's details in place of a "#电话" placeholder, and caps text and cursor at a styled
 * maximum length. insertSharedUser records a FormatRangeModel for each inserted nickname, and
 * restoreRanges rebuilds that list from JSON by searching the current text. onSelectionChanged
 * uses the list to keep the caret and selection from stopping inside a range. While the caret sits
 * on a LinkSpan, a shared floating window from FloatingViewManager offers an action button and a
 * copy button, and losing focus or window focus removes it.
 */
package com.rallarex.todolist.widget;

import app.common.CopyTextClickListener;
import app.common.FloatingViewManager;
import app.base.main.common.FormatActionClickListener;
import app.common.LinkSpan;
import app.common.MailEditTouchListener;
import app.common.ToMailInputConnection;
import app.common.ToMailTextWatcher;
import app.presenter.AppUtils;
import app.ui.widget.AppHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.FormatRangeModel;
import com.rallarex.todolist.model.RangeModel;
import com.rallarex.todolist.model.SharedUserModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ToMailEditText extends AppCompatEditText {
    /**
     * Nickname ranges in the order they were added; findRangeAt and onSelectionChanged scan from
     * the front and take the first match, so overlapping entries resolve to the earliest one.
     */
    public List<FormatRangeModel> formatRanges;
    /**
     * Upper bound for text length and cursor position; stays 0 unless the two-argument constructor
     * reads it from the styled attributes.
     */
    public int maxLength;
    public OnTextChangedListener textChangedListener;
    /**
     * Reused buffer for insertContactInfo: cleared at the start of each pick, then filled line by
     * line.
     */
    public StringBuilder contactInfo;
    public View attachedView;
    /**
     * Created by restoreRanges on first use and kept for later calls.
     */
    public Gson gson;

    /**
     * Leaves formatRanges null and maxLength at 0 and installs no watcher or touch listener.
     */
    public ToMailEditText(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ToMailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (formatRanges == null) {
            formatRanges = new ArrayList<>();
        }
        // The watcher receives this view, so it can reach the public fields such as formatRanges
        // and maxLength.
        addTextChangedListener(new ToMailTextWatcher(ToMailEditText.this));
        // The touch listener goes on whatever getRootView returns during construction, before this
        // view has been given a parent.
        getRootView().setOnTouchListener(new MailEditTouchListener(this));
        // getParent() is still null inside the constructor, so LayoutInflater ignores attachToRoot
        // and attachedView is the root of the inflated float layout.
        attachedView = LayoutInflater.from(getContext()).inflate(R.layout.layout_email_edit_float_view, (ViewGroup) getParent(), true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToMailEditText);
        // Index 0 is the first attribute of the ToMailEditText styleable; with no value the cap is
        // Integer.MAX_VALUE, so setSelection and setText never trim.
        maxLength = typedArray.getInt(0, Integer.MAX_VALUE);
        typedArray.recycle();
    }


    /**
     * Like the one-argument constructor, leaves formatRanges null and maxLength at 0.
     */
    public ToMailEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 光标位置不超过长度限制
     *
     * @param index 光标位置
     */
    @Override
    public void setSelection(int index) {
        // Example: with maxLength 100, setSelection(120) places the cursor at 100. The
        // two-argument setSelection is not overridden, so it is not clamped.
        super.setSelection(Math.min(maxLength, index));
    }


    //打开通讯录选择联系人

    public static void pickContact(ToMailEditText text) {
        // The context must be an Activity; the result returns through its onActivityResult under
        // request code 291, with the contact URI as the intent data that insertContactInfo
        // queries.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        ((Activity) text.getContext()).startActivityForResult(intent, 291);
    }

    /**
     * Returns the first range, in insertion order, for which contains(from, to) holds. Returns
     * null when the list is null or nothing matches.
     */
    public RangeModel findRangeAt(int from, int to) {
        if (formatRanges != null) {
            for (RangeModel range : formatRanges) {
                if (range.contains(from, to)) {
                    return range;
                }
            }
        }
        return null;
    }

    /**
     * 恢复范围
     *
     * @param mailContent 范围列表的 JSON
     */
    public void restoreRanges(String mailContent) {
        // Returns before touching formatRanges when there is no Editable or the JSON is empty.
        Editable text = getText();
        if (text == null) {
            return;
        }
        // Snapshot of the text; every nickname search below runs against this copy.
        String wholeText = text.toString();
        if (TextUtils.isEmpty(mailContent)) {
            return;
        }
        // Results are appended to any ranges already present; the list is not cleared first.
        if (formatRanges == null) {
            formatRanges = new ArrayList<>();
        }
        if (gson == null) {
            gson = new Gson();
        }
        List<FormatRangeModel> formatRangeList = gson.fromJson(mailContent, new TypeToken<List<FormatRangeModel>>() {
        }.getType());
        // Search cursor: each match must start at or after the end of the previous one, so
        // restored ranges come out in text order and never overlap.
        int lastMatchEnd = 0;
        if (formatRangeList != null && formatRangeList.size() > 0) {
            // A saved model with num n stands for n occurrences of its nickname, so it is cloned n
            // times and each clone gets its own from and to; num 0 or less adds nothing.
            ArrayList<FormatRangeModel> iteratorList = new ArrayList<>();
            Iterator<FormatRangeModel> iterator = formatRangeList.iterator();
            while (iterator.hasNext()) {
                FormatRangeModel formatRangeModel = iterator.next();
                for (int i = 0; i < formatRangeModel.getNum(); i++) {
                    iteratorList.add((FormatRangeModel) formatRangeModel.clone());
                }
            }
            for (FormatRangeModel rangeModel : iteratorList) {
                // Example: text "Ann Bob Ann " with saved models [Ann num 2, Bob num 1] expands to
                // Ann, Ann, Bob; Ann matches 0 to 4, the next Ann 8 to 12, and Bob, searched from
                // 12, is not found.
                int index = wholeText.indexOf(rangeModel.getNickname(), lastMatchEnd);
                // An unmatched nickname is skipped and the cursor stays where it was, so later
                // models can still match text before it.
                if (index == -1) {
                    continue;
                }

                lastMatchEnd = index + rangeModel.getNickname().length();
                rangeModel.setFrom(index);
                rangeModel.setTo(lastMatchEnd);
                formatRanges.add(rangeModel);
            }
        }
    }


    /**
     * 选择联系人返回显示信息
     *
     * @param intent 意图
     */
    public void insertContactInfo(Intent intent) {

        // Stays null unless the contact cursor is empty (then it points at the cleared buffer) or
        // every nested query down to the note query returns a cursor; while null, the field text
        // is left unchanged.
        StringBuilder contactInfo = null;

        if (intent != null) {

            String phoneNumber = "";

            Uri contactUri = intent.getData();
            if (this.contactInfo == null) {
                this.contactInfo = new StringBuilder();
            }
            if (this.contactInfo.length() > 0) {
                this.contactInfo.setLength(0);
            }
            String contactName;

            ContentResolver cr = getContext().getContentResolver();
            Cursor cursor = cr.query(contactUri, null, null, null, null);
            if (cursor != null) {
                if (!cursor.moveToFirst())
                    contactInfo = this.contactInfo;
                else {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // Selections are built by appending the contact ID to "contact_id="; only the
                    // first phone row's display name becomes the name line.
                    Cursor detailCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, AppHelper.concatTwoStrings("contact_id=", contactId), null, null);
                    if (detailCursor != null) {
                        if (detailCursor.moveToFirst()) {
                            contactName = detailCursor.getString(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            this.contactInfo.append(contactName).append("\n");
                            detailCursor.close();
                        }

                        // Only the first organization row is read; it adds a company line and a
                        // title line.
                        detailCursor = cr.query(ContactsContract.Data.CONTENT_URI, null, "contact_id = ? AND mimetype = ?", new String[]{contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE}, null);
                        if (detailCursor != null) {
                            if (detailCursor.moveToFirst()) {
                                String number = detailCursor.getString(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                                String position = detailCursor.getString(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
                                StringBuilder builder = this.contactInfo;
                                AppHelper.appendFourStringsInPlace(builder, "公司：", number, "\n", "职位：");
                                builder.append(position).append("\n");
                            }
                            detailCursor.close();
                            detailCursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, AppHelper.concatTwoStrings("contact_id=", contactId), null, null);
                            if (detailCursor != null) {
                                // Each email row adds "label：address"; a row whose read throws
                                // CursorIndexOutOfBoundsException is logged and skipped.
                                while (detailCursor.moveToNext()) {
                                    try {
                                        String email = detailCursor.getString(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                                        int phoneType = detailCursor.getInt(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                                        String phoneLabel = (String) ContactsContract.CommonDataKinds.Email.getTypeLabel(getContext().getResources(), phoneType, "");
                                        this.contactInfo.append(phoneLabel).append("：").append(email).append("\n");

                                    } catch (CursorIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }
                                detailCursor.close();

                                contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                                detailCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, AppHelper.concatTwoStrings("contact_id=", contactId), null, null);
                                if (detailCursor != null) {
                                    try {
                                        String pno = "";
                                        String plable = "";
                                        String pType = "";
                                        // pno and plable hold the previous row's cleaned number
                                        // and label, both empty before the first row.
                                        while (detailCursor.moveToNext()) {
                                            phoneNumber = detailCursor.getString(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));//获取联系人的电话号码
                                            int phonetype_1 = detailCursor.getInt(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                                            pType = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(getContext().getResources(), phonetype_1, "");
                                            // Only one separator kind is stripped: a number with
                                            // spaces loses its spaces but keeps its dashes, so
                                            // "138 0013-8000" becomes "1380013-8000".
                                            if (phoneNumber.contains(" ")) {
                                                phoneNumber = phoneNumber.replace(" ", "");
                                            } else if (phoneNumber.contains("-")) {
                                                phoneNumber = phoneNumber.replace("-", "");
                                            }
                                            // A row is written only when both its number and its
                                            // label differ from the previous row's; after
                                            // "Mobile：13800138000", a second mobile number is
                                            // skipped because its label matches.
                                            if (!pno.equals(phoneNumber) && !plable.equals(pType)) {
                                                this.contactInfo.append(pType).append("：").append(phoneNumber).append("\n");
                                            }
                                            pno = phoneNumber;
                                            plable = pType;

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    detailCursor.close();
                                    // Each postal row adds "label：address" with a trailing
                                    // newline.
                                    detailCursor = cr.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null, AppHelper.concatTwoStrings("contact_id = ", contactId), null, null);
                                    if (detailCursor != null) {
                                        while (detailCursor.moveToNext()) {
                                            String address = detailCursor.getString(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA1));
                                            int postal_log = detailCursor.getInt(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
                                            String postalLabel = (String) ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(getContext().getResources(), postal_log, "");
                                            AppHelper.appendFourStringsInPlace(this.contactInfo, postalLabel, "：", address, "\n");
                                        }
                                        detailCursor.close();
                                        // This query matches raw_contact_id against the contact ID
                                        // and writes at most one "备注：" line, with no trailing
                                        // newline.
                                        detailCursor = cr.query(ContactsContract.Data.CONTENT_URI, null, "raw_contact_id=? and mimetype=?",
                                                new String[]{contactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE}, null);
                                        if (detailCursor != null) {
                                            if (detailCursor.moveToFirst()) {
                                                String noteName = detailCursor.getString(detailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
                                                if (!TextUtils.isEmpty(noteName)) {
                                                    AppHelper.appendThreeStringsInPlace(this.contactInfo, "备注", "：", noteName);
                                                }
                                            }
                                            detailCursor.close();
                                            cursor.close();
                                            contactInfo = this.contactInfo;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (contactInfo != null) {
                String pasteContent = String.valueOf(getText());
                // The cursor target is the first half-width "#电话" if present, else the first
                // full-width "＃电话", else 0.
                int insertPosition = 0;
                if (pasteContent.contains("#电话")) {
                    insertPosition = pasteContent.indexOf("#电话");
                } else if (pasteContent.contains("＃电话")) {
                    insertPosition = pasteContent.indexOf("＃电话");
                } else {
                    insertPosition = 0;
                }
                String fillText = contactInfo.toString();
                int totalStringLength = pasteContent.length() + fillText.length();
                //截取长度
                int lineCutLength = 0;
                // lineCutLength is how far the text would exceed maxLength once the
                // three-character placeholder is replaced: with maxLength 50, 20 characters of
                // text and 40 of contact info, it is 60 − 50 − 3 = 7. Without a placeholder it
                // stays 0.
                if (totalStringLength > maxLength) {

                    if (pasteContent.contains("#电话")) {
                        lineCutLength = totalStringLength - maxLength - 3;
                    } else if (pasteContent.contains("＃电话")) {
                        lineCutLength = totalStringLength - maxLength - 3;
                    }
                    fillText = AppHelper.substringFromEnd(fillText, lineCutLength, 0);
                }

                // String.replace swaps every occurrence of the placeholder; with no placeholder
                // the replacement string is empty, so the field is cleared.
                if (pasteContent.contains("#电话")) {
                    contactName = pasteContent.replace("#电话", fillText);
                } else if (pasteContent.contains("＃电话")) {
                    contactName = pasteContent.replace("＃电话", fillText);
                } else {
                    contactName = "";
                }
                int contentLength = contactName.length();
                // Goes through the String overload below, which applies the length cap again.
                setText(contactName);
                // Puts the cursor just after the inserted block, bounded by the setSelection cap.
                setSelection(insertPosition + fillText.length());
            }
        } else {
            // With no intent, every placeholder occurrence is removed and the cursor moved to the
            // end; text without a placeholder is left as it is.
            String pasteContent = String.valueOf(getText());
            if (pasteContent.contains("#电话")) {
                pasteContent = pasteContent.replace("#电话", "");
                setText(pasteContent);
                setSelection(pasteContent.length());
            } else if (pasteContent.contains("＃电话")) {
                pasteContent = pasteContent.replace("＃电话", "");
                setText(pasteContent);
                setSelection(pasteContent.length());
            }
        }
    }


    /**
     * 输出显示填充分享个人信息
     *
     * @param intent 意图
     */
    public void insertSharedUser(Intent intent) {
        if (intent == null) {
            return;
        }
        SharedUserModel userModel = (SharedUserModel) intent.getSerializableExtra("result_personnel");
        if (userModel == null) {
            return;
        }
        String userId = userModel.getId();
        // The trailing space belongs to both the text and the range: with the caret at 5 and
        // nickname "Amy", "Amy " goes in at 5 and the range covers 5 to 9.
        String contactName = userModel.getNickname() + " ";
        Editable editText = getText();
        int insertPosition = getSelectionStart();
        int insertEndPosition = insertPosition + contactName.length();
        editText.insert(insertPosition, contactName);
        FormatRangeModel mailRange = new FormatRangeModel(insertPosition, insertEndPosition);
        mailRange.setId(userId);
        // num 1 records a single occurrence, matching how restoreRanges expands saved models.
        mailRange.setNum(1);
        mailRange.setNickname(contactName);
        // formatRanges is non-null here only when the view was built with the two-argument
        // constructor or restoreRanges has run.
        formatRanges.add(mailRange);
    }

    @Override
    public boolean isSelected() {
        // Always reports unselected, whatever selection state the view holds.
        return false;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        RangeModel foundRange = findRangeAt(selStart, selEnd);
        int newEnd = 0;
        if (foundRange != null) {
            newEnd = foundRange.getTo();
        }
        RangeModel cutRange = null;

        // Only the first range for which isWrappedBy holds is adjusted.
        if (formatRanges != null) {
            for (RangeModel range : formatRanges) {
                if (range.isWrappedBy(selStart, selEnd)) {
                    cutRange = range;
                    break;
                }
            }
        }
        if (cutRange != null) {
            if (selStart == selEnd) {
                // A bare caret is moved to the range's anchor position, so it cannot rest inside a
                // nickname.
                setSelection(cutRange.getAnchorPosition(selStart));
            } else {
                // A selection that cuts into the range is widened to the range's end and then to
                // its start; the second call uses the original selEnd.
                if (selEnd < cutRange.getTo()) {
                    setSelection(selStart, cutRange.getTo());
                }
                if (selStart > cutRange.getFrom()) {
                    setSelection(cutRange.getFrom(), selEnd);
                }
            }
        }


        //光标位于链接上时显示悬浮操作框
        LinkSpan[] spans = getEditableText().getSpans(selStart, selEnd, LinkSpan.class);

        if (getLayout() != null) {
            // x is the caret's horizontal offset within the layout; y is the top of the caret's
            // line in window coordinates minus one line height, which is the line above.
            int spanX = (int) getLayout().getPrimaryHorizontal(getSelectionStart());//获取文字点所占的长度
            int spanLine = getLayout().getLineForOffset(getSelectionStart());
            int[] location = new int[2];
            getLocationInWindow(location);
            //悬浮框位于当前行的上一行
            int spanY = getLayout().getLineTop(spanLine) + location[1] - getLineHeight();
            // The box appears only for a collapsed caret on a LinkSpan; a selection or plain text
            // removes it.
            if (spans != null && spans.length > 0 && selStart == selEnd) {
                LinkSpan span = spans[0];
                FloatingViewManager manager = FloatingViewManager.getInstance(getContext().getApplicationContext());
                String linkContent = span.matchedText;
                int linkType = span.type;
                // Without overlay permission nothing is shown, and a box that is already showing
                // is left in place.
                if (Settings.canDrawOverlays(manager.context)) {
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
                    // FLAG_NOT_FOCUSABLE keeps key input going to the app window rather than to
                    // the floating box.
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    // TYPE_APPLICATION_OVERLAY is the overlay type accepted from Android O on;
                    // older releases use TYPE_PHONE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        params.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                    params.format = PixelFormat.RGBA_8888;
                    params.gravity = Gravity.START | Gravity.TOP;
                    // Example: the box sits 80dp right of the caret and 90dp above the line above
                    // it.
                    params.x = AppUtils.dpToPx(manager.context, 80.0F) + spanX;
                    params.y = AppUtils.dpToPx(manager.context, -90.0F) + spanY;
                    View floatView = manager.view;
                    // The shared view is inflated and added once; later calls only move it with
                    // updateViewLayout.
                    if (floatView == null) {
                        View inflatedView = manager.view = LayoutInflater.from(manager.context).inflate(R.layout.layout_email_edit_float_view, null);
                        FloatingViewManager.windowManager.addView(inflatedView, params);
                    } else {
                        FloatingViewManager.windowManager.updateViewLayout(floatView, params);
                    }
                    ImageView actionView = manager.view.findViewById(R.id.iv_goto);
                    ImageView copyView = manager.view.findViewById(R.id.iv_copy);
                    // Type 0 shows a dial icon, 1 an email icon and 2 a website icon; any other
                    // type keeps the current icon.
                    if (linkType == 0) {
                        actionView.setImageResource(R.drawable.ic_dial);
                    } else if (linkType == 1) {
                        actionView.setImageResource(R.drawable.ic_email);
                    } else if (linkType == 2) {
                        actionView.setImageResource(R.drawable.ic_websit);
                    }
                    // Both listeners are replaced on every show, so they always act on the link
                    // under the caret.
                    actionView.setOnClickListener(new FormatActionClickListener(linkType, linkContent));
                    copyView.setOnClickListener(new CopyTextClickListener(manager, linkContent));
                }
            } else {
                //隐藏悬浮框
                FloatingViewManager.getInstance(getContext().getApplicationContext()).removeFloatingView();
            }
        }

    }


    public interface OnTextChangedListener {
        void onTextChanged(CharSequence text, int start,
                           int lengthBefore, int lengthAfter);
    }

    public void setOnMyTextChanged(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        //隐藏悬浮框
        FloatingViewManager.getInstance(getContext().getApplicationContext()).removeFloatingView();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) {
            //失去焦点时隐藏悬浮框
            FloatingViewManager.getInstance(getContext().getApplicationContext()).removeFloatingView();
        }
    }

    /**
     * 设置是否可用，8.1 的系统上同时设置是否可获取焦点
     *
     * @param enabled 是否启用
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            setFocusable(enabled);
        }
        super.setEnabled(enabled);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The system connection is wrapped together with this view and the enabled state as it is
        // when the connection is created.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new ToMailInputConnection(connection, isEnabled(), this);
    }

    /**
     * An overload taking String; calls whose argument is typed as CharSequence go to TextView's
     * setText and skip this cap.
     */
    public void setText(String text) {//判断长度进行限制 在setText的时候，将原先的加到后面去
        // Null or empty text bypasses the cap and is passed straight through.
        if (TextUtils.isEmpty(text)) {
            super.setText(text);
            return;
        }
        Editable oriText = getText();
        String oldString = "";
        int newLength = text.length();
        // When the current text is non-empty and not exactly a placeholder, oldString is appended
        // to the new text and its length counted toward the cap.
        if (!TextUtils.isEmpty(oriText)) {
            if (TextUtils.equals(oriText, "#电话") || TextUtils.equals(oriText, "＃电话")) {
            } else {
                if (TextUtils.equals(oriText, "#电话")) {
                    oldString = oriText.toString().replace("#电话", "");
                } else if (TextUtils.equals(oriText, "＃电话")) {
                    oldString = oriText.toString().replace("＃电话", "");
                }
                newLength += oldString.length();
                text = AppHelper.concatTwoStrings(text, oldString);
            }
        }

        // Longer text keeps its first maxLength characters: with maxLength 10, a 14-character
        // string is cut to its first 10.
        if (newLength > maxLength) {
            text = text.substring(0, maxLength);
        }
        if (TextUtils.isEmpty(text)) {
            super.setText("");
        } else {
            super.setText(text);
        }
    }
}
