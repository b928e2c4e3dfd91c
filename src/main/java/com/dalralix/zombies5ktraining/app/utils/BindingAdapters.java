/*
 * Static data-binding adapters that generated binding code calls when layouts use the attribute
 * named in each annotation. They cover image tinting and loading, layout size and margins, fonts,
 * underline, backgrounds, compound drawables, rendering a markdown asset into a TextView, and
 * two-way binding of a spinner's selection by value or by position. Most setters do nothing for a
 * null view, and several treat resource id 0 as no change. The spinner setters pair with the two
 * inverse adapters at the end, which read the value back when the selection listener reports a
 * change.
 */
package com.dalralix.zombies5ktraining.app.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalralix.coreutils.StreamUtils;

import io.noties.markwon.Markwon;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BindingAdapters {

	/**
	 * Set the ImageView's colour tint
	 * @param view The ImageView to set
	 * @param colorResource A colour resource to set as the ImageView's colour tint
	 */
	@BindingAdapter("android:setColorTint")
	public static void setColorTint(ImageView view, final int colorResource)
	{
		// colorResource is a colour resource id resolved through ContextCompat.getColor, not a
		// colour value; a view without a drawable is left as it is.
		if( view != null ) {
			Drawable drawable = view.getDrawable();

			if( drawable != null ) {
				// Wrapping lets DrawableCompat apply the tint on older API levels as well, and
				// mutate() keeps the tint from spreading to other drawables that share this
				// resource's state.
				Drawable wrapped = DrawableCompat.wrap(drawable);
				// MULTIPLY scales the drawable's own colours by the tint, so white areas take the
				// tint colour and black stays black.
				DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.MULTIPLY);
				DrawableCompat.setTint(wrapped.mutate(), ContextCompat.getColor(view.getContext(), colorResource));
			}
		}
	}

	/**
	 * Set the View's height
	 * @param view The View to set
	 * @param height The height in pixels to set on the View
	 */
	@BindingAdapter("android:setLayoutHeight")
	public static void setLayoutHeight(View view, final int height)
	{
		if( view != null ) {
			// The view must already have layout params, as it does once placed in a parent. The
			// value is raw pixels, so callers convert from dp themselves, and
			// LayoutParams.MATCH_PARENT or WRAP_CONTENT may also be passed.
			ViewGroup.LayoutParams params = view.getLayoutParams();
			params.height = height;
			// Setting the params back makes the view request a new layout; changing the field
			// alone would not be applied.
			view.setLayoutParams(params);
		}
	}

	/**
	 * Set the View's width
	 * @param view The View to set
	 * @param width The width in pixels to set on the View
	 */
	@BindingAdapter("android:setLayoutWidth")
	public static void setLayoutWidth(View view, final int width)
	{
		if( view != null ) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			params.width = width;
			view.setLayoutParams(params);
		}
	}

	/**
	 * Set the ImageView's top margin in pixels
	 * @param view The ImageView to set
	 * @param marginPixels The marin in pixels
	 */
	@BindingAdapter("android:setImageMarginTop")
	public static void setImageMarginTop(ImageView view, final int marginPixels )
	{
		// Image-specific attribute name mapped onto the general View version.
		setLayoutMarginTop(view, marginPixels);
	}

	@BindingAdapter("android:setLayoutMarginTop")
	public static void setLayoutMarginTop(View view, final int marginPixels )
	{
		if( view != null ) {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			// Only MarginLayoutParams carry margins; for parents whose params are of another type
			// the call silently does nothing.
			if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams marginLayoutParams =
						(ViewGroup.MarginLayoutParams) layoutParams;
				marginLayoutParams.topMargin = marginPixels;
				view.setLayoutParams(marginLayoutParams);
			}
		}
	}

	/**
	 * Sets an ImageView's bottom margin in pixels
	 * @param view The ImageView to set
	 * @param marginPixels The marin in pixels
	 */
	@BindingAdapter("android:setImageMarginBottom")
	public static void setImageMarginBottom(ImageView view, final int marginPixels )
	{
		setLayoutMarginBottom(view, marginPixels);
	}

	@BindingAdapter("android:setLayoutMarginBottom")
	public static void setLayoutMarginBottom(View view, final int marginPixels )
	{
		if( view != null ) {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams marginLayoutParams =
						(ViewGroup.MarginLayoutParams) layoutParams;
				marginLayoutParams.bottomMargin = marginPixels;
				view.setLayoutParams(marginLayoutParams);
			}
		}
	}

	/**
	 * Sets an ImageView's right margin in pixels
	 * @param view The ImageView to set
	 * @param marginPixels The marin in pixels
	 */
	@BindingAdapter("android:setImageMarginRight")
	public static void setImageMarginRight(ImageView view, final int marginPixels )
	{
		setLayoutMarginRight(view, marginPixels);
	}

	@BindingAdapter("android:setLayoutMarginRight")
	public static void setLayoutMarginRight(View view, final int marginPixels )
	{
		if( view != null ) {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams marginLayoutParams =
						(ViewGroup.MarginLayoutParams) layoutParams;
				marginLayoutParams.rightMargin = marginPixels;
				view.setLayoutParams(marginLayoutParams);
			}
		}
	}

	/**
	 * Sets an ImageView's left margin in pixels
	 * @param view The ImageView to set
	 * @param marginPixels The marin in pixels
	 */
	@BindingAdapter("android:setImageMarginLeft")
	public static void setImageMarginLeft(ImageView view, final int marginPixels )
	{
		setLayoutMarginLeft(view, marginPixels);
	}

	@BindingAdapter("android:setLayoutMarginLeft")
	public static void setLayoutMarginLeft(View view, final int marginPixels )
	{
		if( view != null ) {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams marginLayoutParams =
						(ViewGroup.MarginLayoutParams) layoutParams;
				marginLayoutParams.leftMargin = marginPixels;
				view.setLayoutParams(marginLayoutParams);
			}
		}
	}

	@BindingAdapter("android:setFont")
	public static void setFont(TextView target, final String fontFamily)
	{
		// Looks the typeface up by family name through FontCache, using the view's own context.
		Context context = target.getContext();
		target.setTypeface(
				FontCache.getInstance(context).get(fontFamily, context));
	}

	/**
	 * Button variant of the TextView setter, bound to the same attribute name.
	 */
	@BindingAdapter("android:setFont")
	public static void setFont(Button target, final String fontFamily)
	{
		Context context = target.getContext();
		target.setTypeface(
				FontCache.getInstance(context).get(fontFamily, context));
	}

	@BindingAdapter("android:setBoldFont")
	public static void setBoldFont(Button target, final String fontFamily)
	{
		Context context = target.getContext();
		// Same lookup as setFont, but through FontCache's bold variant.
		target.setTypeface(
				FontCache.getInstance(context).getBold(fontFamily, context));
	}

	@BindingAdapter("android:setUnderlined")
	public static void setUnderlined(TextView target, final boolean underlined)
	{
		// Only adds the flag: binding false never removes an underline that is already present.
		if( underlined ) {
			target.setPaintFlags(target.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		}
	}

	@BindingAdapter({"android:setImageUrl"})
	public static void fetchImage(ImageView target, final String imageUrl )
	{
		if( target == null )
		{
			return;
		}

		// A null or empty URL clears the image, since resource id 0 means no image. Otherwise
		// Glide loads the URL asynchronously and centre-crops it.
		if( !TextUtils.isEmpty(imageUrl) ) {
			Glide.with(target.getContext())
					.load(imageUrl)
					.apply(new RequestOptions()
							.centerCrop())
					.into(target);
		}
		else {
			target.setImageResource(0);
		}
	}

	@BindingAdapter({"android:setImageResource"})
	public static void setImageResource(ImageView target, @DrawableRes final int drawableResId )
	{
		// Id 0 leaves the current image in place, unlike fetchImage, which clears the image for an
		// empty URL.
		if( target == null || drawableResId == 0 )
		{
			return;
		}

		target.setImageResource(drawableResId);
	}

	@BindingAdapter({"android:setImageCompatResource"})
	public static void setImageCompatResource(ImageView target, @DrawableRes final int drawableResId )
	{
		// Same behaviour as setImageResource under a second attribute name.
		if( target == null || drawableResId == 0 )
		{
			return;
		}

		target.setImageResource(drawableResId);
	}

	@BindingAdapter({"android:setFillImageResource"})
	public static void setFillImageResource(ImageView target, @DrawableRes final int drawableResId )
	{
		if( target == null || drawableResId == 0 )
		{
			return;
		}

		// Loads the resource through Glide rather than directly, so it is centre-cropped to fill
		// the view.
		Glide.with(target.getContext())
				.load(drawableResId)
				.apply(new RequestOptions().centerCrop())
				.into(target);
	}

	@BindingAdapter({"android:setBackgroundResource"})
	public static void setBackgroundResource(View target, @DrawableRes final int drawableResId )
	{
		// Id 0 is passed on, and View.setBackgroundResource treats 0 as removing the background.
		if( target == null )
		{
			return;
		}

		target.setBackgroundResource(drawableResId);
	}

	@BindingAdapter({"android:setCompoundDrawableStart"})
	public static void setCompoundDrawableStart(Button target, @DrawableRes final int drawableResId)
	{
		if( target == null || drawableResId == 0 )
		{
			return;
		}

		// Only the first (left) slot is set; top, right and bottom are cleared.
		// The drawable's bounds are set from its intrinsic size.
		target.setCompoundDrawablesWithIntrinsicBounds(
				ContextCompat.getDrawable(
						target.getContext(),
						drawableResId),
				null,
				null,
				null);
	}

    @BindingAdapter(value = {"android:loadMarkdownFile"})
    public static void loadMarkdownFile(TextView textView, final String assetFileName)
    {
        // A null asset name returns at once and leaves the TextView's text unchanged.
        if( textView == null || assetFileName == null )
        {
            return;
        }

        final Context context = textView.getContext();
        // Stays empty if opening or reading fails, which skips the rendering below.
        String readContentTemp = "";
        InputStream inputStream = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {

            inputStream = context.getAssets().open(assetFileName);
            isr = new InputStreamReader(inputStream);
            reader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();

            String line;

            while ((line = reader.readLine()) != null) {
                // Each line gets a leading newline, so the text begins with one; e.g. lines "a"
                // and "b" give a newline, a, a newline, b.
                sb.append("\n").append(line);
            }

            readContentTemp = sb.toString();

        } catch( Exception e ) {
            // Any exception, such as a missing asset, is logged with the file name and not
            // rethrown, so a bad name just leaves the view unchanged.
            Log.e("BindingAdapters", "Error loading markdown from asset file:" + assetFileName, e);
        } finally {
            // Only the underlying stream is closed; the readers wrap it and hold no other
            // resource.
            if (inputStream != null) {
                StreamUtils.closeQuietly(inputStream);
            }
        }

        // An empty file or a failed read never reaches Markwon.
        if(!readContentTemp.isEmpty()) {

            // A new Markwon instance is made on every binding, and setMarkdown parses the text and
            // sets the styled result on the TextView.
            final Markwon markdown = Markwon.create(textView.getContext());
            markdown.setMarkdown(textView, readContentTemp);
        }
    }

    @BindingAdapter(value={"android:selectedItem","selectedItemAttrChanged"}, requireAll=false)
    public static void bindSpinnerData(AppCompatSpinner appCompatSpinner, String newSelectedValue, final InverseBindingListener newTextAttrChanged) {
        // Replaces any earlier listener on each rebinding. A user selection calls onChange, so
        // data binding reads the new value back through captureSelectedValue.
        appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                newTextAttrChanged.onChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A null value leaves the current selection as it is.
        if(newSelectedValue != null) {
            // Finds the value's position by equality in the adapter, which must be an ArrayAdapter
            // of strings; true asks the spinner to animate the change.
            int pos = ((ArrayAdapter<String>)appCompatSpinner.getAdapter()).getPosition(newSelectedValue);
            appCompatSpinner.setSelection(pos, true);
        }
    }

    @BindingAdapter(value={"android:selectedItem","selectedItemAttrChanged"}, requireAll=false)
    public static void bindSpinnerData(AppCompatSpinner appCompatSpinner, Integer newSelectedValue, final InverseBindingListener newTextAttrChanged) {
        appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                newTextAttrChanged.onChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if(newSelectedValue != null) {
            // Here the bound Integer is the position itself, e.g. 2 selects the third entry.
            appCompatSpinner.setSelection(newSelectedValue, true);
        }
    }

    @InverseBindingAdapter(attribute = "selectedItem")
    public static String captureSelectedValue(AppCompatSpinner appCompatSpinner) {
        // Reads the selected item and casts it, so the adapter's items must be Strings; the result
        // is null when nothing is selected.
        return (String) appCompatSpinner.getSelectedItem();
    }

    @InverseBindingAdapter(attribute = "selectedItem")
    public static Integer captureSelectedPosition(AppCompatSpinner appCompatSpinner) {
        // Reads back the position, pairing with the Integer setter above; the result is
        // AdapterView.INVALID_POSITION when nothing is selected.
        return appCompatSpinner.getSelectedItemPosition();
    }
}
