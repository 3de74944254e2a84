/*
 * Draws a row of star bitmaps, each scaled into an equal slot of the view's width and filled up to
 * a rating kept in half steps. The three-argument constructor reads indicator, rating and type
 * from styled attributes, and then init decodes the star bitmaps for that type. onDraw asks
 * drawStar to paint each slot with a full, partly filled or background star. Unless the bar is an
 * indicator, a touch maps its x position to a rating through setRating(float, boolean), which
 * rounds the value, redraws and tells the listener.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvidor.xingye.R;

public class ColoredRatingBarRetailshop extends View {
	
	private static final String TAG = "ColoredRatingBar";
	
	public interface OnRatingBarChangeListener {
	    void onRatingChanged(ColoredRatingBarRetailshop ratingBar, float rating, boolean fromUser); 
	} 
	
	/**
	 * SMALL selects the smaller star drawables in init; every other type value takes the other
	 * branch.
	 */
	private static final int NORMAL = 0;
	private static final int SMALL = 1;

	private Bitmap[] mFgBitmaps;
	private Bitmap mBgBitmap;
	private boolean mIndicator;
	private int mNumStars = 5;
	private OnRatingBarChangeListener mOnRatingBarChangeListener;
	/**
	 * After any setter this is one of 0, 0.5, 1 … 5, because each setter maps its input onto those
	 * steps.
	 */
	private float mRating = 0f;
	private int mType;

	public ColoredRatingBarRetailshop(Context context) {
		this(context, null);
	}

	public ColoredRatingBarRetailshop(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.coloredRatingBarStyle);
	}

	public ColoredRatingBarRetailshop(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoredRatingBar,
				defStyle, 0);
		
		// attribute indexes within R.styleable.ColoredRatingBar
		boolean indicator = a.getBoolean(4, false);
		// This is -1 when the attribute is absent, and setRating turns that into 0.
		float rating = a.getFloat(5, -1.0f);
		int type = a.getInt(6, 0);
		a.recycle();

		setIndicator(indicator);
		setRating(rating);
		// setType must run before init, which picks bitmaps by mType; a later setType call does
		// not reload them.
		setType(type);
		init(context);
	}
	
	private void drawStar(Canvas canvas, int index) {
		float relativeRating = mRating - index;
		Bitmap star = getRatedStar();
                // Integer division leaves the leftover pixels at the right blank; for example, a
                // 503 px view with 5 stars gives 100 px slots.
                int width = getWidth()/mNumStars;
		if (relativeRating >= 1) { // full
			canvas.drawBitmap(star,
					new Rect(0, 0, star.getWidth(), star.getHeight()),
					new Rect(index*width, 0, (index+1)*width, getHeight()), null);
		} else if (relativeRating > 0 && relativeRating < 1) {// part
			// Partial star: with rating 2.5 and index 2, relativeRating is 0.5. The left half of
			// the foreground bitmap fills the slot up to endX = 2.5 × width, and the right half of
			// the background bitmap fills the rest.
			int endX = (int) ((index + relativeRating) * width);
			canvas.drawBitmap(star,
					new Rect(0, 0, (int) (star.getWidth() * relativeRating), star.getHeight()),
					new Rect(index * width, 0, endX, getHeight()), null);
			Rect src = new Rect((int) (relativeRating * mBgBitmap.getWidth()), 0, mBgBitmap.getWidth(), mBgBitmap.getHeight());
			Rect dst = new Rect(endX, 0, (index + 1) * width, getHeight());
			canvas.drawBitmap(mBgBitmap, src, dst, null);
		} else { // empty
			Rect src = new Rect(0, 0, mBgBitmap.getWidth(), mBgBitmap.getHeight());
			Rect dst = new Rect(index * width, 0, (index + 1) * width, getHeight());
			canvas.drawBitmap(mBgBitmap, src, dst, null);
		}
	}
	
	private Bitmap getRatedStar(){
		// The choice depends only on the whole rating, so every star in the row uses the same
		// foreground. A rating up to 1.6 uses the first bitmap, up to 3.2 the second, and anything
		// above that the third.
		if(mRating <= 1.6f)
			return mFgBitmaps[0];
		if(mRating <= 3.2f)
			return mFgBitmaps[1];
		return mFgBitmaps[2];
	}

	private float getRelativePosition(float x) {
		// Converts x into a star count and clamps it to 0..mNumStars; for example, x = 230 on a
		// 500 px, 5-star bar gives 2.3, which setRating rounds to 2.5.
		float position = x / getWidth() * mNumStars;
		return Math.min(Math.max(position, 0), mNumStars);
	}

	private void init(Context context) {
		Resources res = getResources();
		if (mType == SMALL) {
			mFgBitmaps = new Bitmap[] { 
					BitmapFactory.decodeResource(res, R.drawable.network_star), 
					BitmapFactory.decodeResource(res, R.drawable.network_star),
					BitmapFactory.decodeResource(res, R.drawable.network_star) };
			mBgBitmap = BitmapFactory.decodeResource(res, R.drawable.network_star2);
		} else {
			mFgBitmaps = new Bitmap[] {
					BitmapFactory.decodeResource(res, R.drawable.family_doctor_stars_big),
					BitmapFactory.decodeResource(res, R.drawable.family_doctor_stars_big),
					BitmapFactory.decodeResource(res, R.drawable.family_doctor_stars_big)};
			mBgBitmap = BitmapFactory.decodeResource(res, R.drawable.family_doctor_stars_big_one);
		}
	}

	public void dispatchRatingChange(boolean fromUser){
		if (mOnRatingBarChangeListener != null) { 
			mOnRatingBarChangeListener.onRatingChanged(this, getRating(), fromUser); 
		} 
	}

	public int getNumStars() {
		return mNumStars;
	}

	public OnRatingBarChangeListener getOnRatingBarChangeListener() {
		return mOnRatingBarChangeListener;
	}

	public float getRating() {
		return mRating;
	}

	public int getType() {
		return mType;
	}

	public boolean isIndicator() {
		return mIndicator;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < mNumStars; i++) {
			drawStar(canvas, i);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An indicator consumes no touch events, so they pass on to other views.
		if (mIndicator) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// Only move and up events change the rating; a down event falls to the return true
			// below, so the rest of the gesture still arrives here.
			float relativePosition = getRelativePosition(event.getX());
			// The raw position is compared with the rounded rating, so small moves inside one
			// half-star band still call setRating and notify the listener again.
			if (relativePosition != mRating) {
				setRating(relativePosition,true);
			}
			break;
		default:
			break;
		}
		return true;
	}

	public void setIndicator(boolean indicator) {
		mIndicator = indicator;
	}

	public void setNumStars(int numStars) {
		// The new count takes effect on the next draw, because nothing here invalidates.
		mNumStars = numStars;
	}

	public void setOnRatingBarChangeListener(OnRatingBarChangeListener onRatingBarChangeListener) {
		mOnRatingBarChangeListener = onRatingBarChangeListener;
	}

	/**
	 * Rounds up to the next half step, and 0.25 or less goes to 0: 0.3 gives 0.5, 2.1 gives 2.5
	 * and 2.0 stays 2. Anything above 4.5 becomes 5, whatever mNumStars is. The listener is told
	 * fromUser is false.
	 */
	public void setRating(float rating) {
		// round to the nearest half star
		if(rating <= 0.25)
			mRating=0f;
		else if(rating <= 0.5)
			mRating=0.5f;
		else if(rating <= 1)
			mRating=1f;
		else if(rating <= 1.5)
			mRating=1.5f;
		else if(rating <= 2)
			mRating=2f;
		else if(rating <= 2.5)
			mRating=2.5f;
		else if(rating <= 3)
			mRating=3f;
		else if(rating <= 3.5)
			mRating=3.5f;
		else if(rating <= 4)
			mRating=4f;
		else if(rating <= 4.5)
			mRating=4.5f;
		else
			mRating=5f;
		invalidate();
		dispatchRatingChange(false);
	}

	/**
	 * Uses the same rounding as setRating(float) but passes fromUser through; touch input calls it
	 * with true.
	 */
	public void setRating(float rating, boolean fromUser) {
		// round to the nearest half star
		if(rating <= 0.25)
			mRating=0f;
		else if(rating <= 0.5)
			mRating=0.5f;
		else if(rating <= 1)
			mRating=1f;
		else if(rating <= 1.5)
			mRating=1.5f;
		else if(rating <= 2)
			mRating=2f;
		else if(rating <= 2.5)
			mRating=2.5f;
		else if(rating <= 3)
			mRating=3f;
		else if(rating <= 3.5)
			mRating=3.5f;
		else if(rating <= 4)
			mRating=4f;
		else if(rating <= 4.5)
			mRating=4.5f;
		else
			mRating=5f;
		invalidate();
		dispatchRatingChange(fromUser);
	}

	/**
	 * Reports the change as not coming from the user.
	 */
	public void setRetailShopRating(float rating) {
		setRetailShopRating(rating,false);
	}

	public void setRetailShopRating(float rating, boolean fromUser) {
		// Rounds down to a half step instead: 2.9 gives 2.5 and 3.0 gives 3. Any value above 0.1
		// and below 1 shows half a star.
		if(rating <= 0.1)
			mRating=0f;
		else if(rating < 1)
			mRating=0.5f;
		else if(rating < 1.5)
			mRating=1f;
		else if(rating < 2)
			mRating=1.5f;
		else if(rating < 2.5)
			mRating=2f;
		else if(rating < 3)
			mRating=2.5f;
		else if(rating < 3.5)
			mRating=3f;
		else if(rating < 4)
			mRating=3.5f;
		else if(rating < 4.5)
			mRating=4f;
		else if(rating < 5)
			mRating=4.5f;
		else
			mRating=5f;
		invalidate();
		dispatchRatingChange(fromUser);
	}

	public void setType(int type) {
		mType = type;
	}
}
