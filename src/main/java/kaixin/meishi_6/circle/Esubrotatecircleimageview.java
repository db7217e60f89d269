/*
 * Shows a bitmap clipped to a circle that can spin in place. The source comes from the
 * rciv_c_image attribute, or a default drawable otherwise. onMeasure scales the source into image
 * to fit the measured size. On every onDraw, getcirclebitmap draws image through SRC_IN onto a
 * persistent square bitmap. That bitmap is masked by a circle drawn once on its first call, and
 * its canvas keeps gaining rotation, so the picture turns a little further each frame. While
 * isrotate is true, onDraw schedules an invalidate 16 ms ahead, forming the loop that startrotate
 * begins and stoprotate ends.
 */
package kaixin.meishi_6.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import kaixin.meishi_6.R;
import kaixin.meishi_6.utils.EDensityUtil;

public class Esubrotatecircleimageview extends View implements View.OnClickListener {
    private Paint paint;
    private Bitmap image;
    /**
     * The unscaled source bitmap that onMeasure scales into image.
     */
    private Bitmap tempimage = null;
    /**
     * Zero turns the picture clockwise; any other value turns it the other way.
     */
    private int rotate_fx = 0;
    private int bkwidth;
    /**
     * Angle in degrees added per frame.
     */
    private float rotatesd = 0.8f;
    private boolean isrotate=false;
    private int image_id=0;
    private String mfilepath=null;
    /**
     * Becomes true after the first draw. From then on the same mask bitmap, canvas and paint are
     * reused, and the mask keeps its first width.
     */
    private  boolean iscreatebitmap=false;
    private  Bitmap bitmap ;
    private  Paint bitmappaint;
    private  Canvas canvas;
    private  PorterDuffXfermode pdf;
    /**
     * Created on the thread that builds the view, which is where the posted runnable runs.
     */
    private Handler handler=new Handler();
    TextView mLoadingText1;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
    @Override
    public void postInvalidate() {
        super.postInvalidate();
    }
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(callback);
    }
    @Override
    public boolean isLayoutDirectionResolved() {

        return super.isLayoutDirectionResolved();
    }


    public void setroteiamge(String filepath){
        mfilepath = filepath;

    }
    /**
     * Requesting layout makes onMeasure rescale the new bitmap into image. The circle mask and its
     * rotation stay as they are.
     */
    public void setrotebitmap(Bitmap mbitmap){
        tempimage = mbitmap;
        requestLayout();
    }
    public Esubrotatecircleimageview(Context context, AttributeSet attrs) {
        // Uses a default style of 0.
        this(context, attrs, 0);
    }
    Context mcontext;
    public Esubrotatecircleimageview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initdata(context, attrs, defStyle);
        // Registering the listener makes the view clickable.
        setOnClickListener(this);
        mcontext=context;

    }

    private void initdata(Context context, AttributeSet attrs, int defStyle) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.rotatecircleimageview, defStyle, 0);
        // Opaque black unless the attribute gives a color.
        paint.setColor(a.getColor(R.styleable.rotatecircleimageview_rciv_a_paint_color, 0xFF000000));

        //默认设置图片为R.drawable.subrotate

        tempimage = BitmapFactory.decodeResource(getResources(),
                a.getResourceId(R.styleable.rotatecircleimageview_rciv_c_image,
                        R.drawable.subrotate));
        // The border width, in pixels, is subtracted from the drawn size; the default
        // converts 0 dp, so it is 0.
        bkwidth = a.getDimensionPixelSize(R.styleable.rotatecircleimageview_rciv_b_border_width, EDensityUtil.dip2px(context,0));
        // 0.8 degrees every 16 ms is about 50 degrees per second.
        rotatesd= a.getFloat(R.styleable.rotatecircleimageview_rciv_f_rotate_speed, 0.8f);
        rotate_fx= a.getInt(R.styleable.rotatecircleimageview_rciv_e_rotate_direction, 0);
        isrotate= a.getBoolean(R.styleable.rotatecircleimageview_rciv_d_is_rotate, false);
        // Returns the TypedArray once every attribute has been read.
        a.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int mwidth = widthSize;
        int mheight = heightSize;
        // With an EXACTLY width the image side is two thirds of it; a width of 300 gives 200.
        // Other width modes replace it with the source width.
        int size = widthSize * 2 / 3;

        /**
         * 设置宽度
         */
        if (widthMode == MeasureSpec.EXACTLY) {
            // 如果match_parent或者具體的值，直接賦值
            mwidth = widthSize;
        } else {
            // 如果是wrap_content，我们要得到控件需要多大的尺寸
            size = tempimage.getWidth();
            //padding
            mwidth = getPaddingLeft() + size + getPaddingRight();
        }

        /**
         * 设置高度
         *
         */
        if (heightMode == MeasureSpec.EXACTLY) {
            mheight = heightSize;
        } else
            // 如果是wrap_content，我们要得到控件需要多大的尺寸
        {
            // When the height is not exact it uses the same size, so the content area is square.
            mheight = getPaddingTop() + size + getPaddingBottom();
        }
/*
* 缩放图片以适配控件尺寸
* */
        if (tempimage.getHeight() < tempimage.getWidth()) {
            // A landscape source is forced into a square of side size minus bkwidth.
            image = Bitmap.createScaledBitmap(tempimage, size - bkwidth, size - bkwidth, false);
        } else {
            Log.e("lhy","1003");
            // A portrait or square source keeps its proportions. A 300x600 source with size 150
            // and border 0 gives 600/(300/150) = 300, so image is 150x300.
            image = Bitmap.createScaledBitmap(tempimage, size - bkwidth, (int) (tempimage.getHeight() / ((float) tempimage.getWidth() / size) - bkwidth), false);
        }


        //高宽
        setMeasuredDimension(mwidth, mheight);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // The circle bitmap is square, so image's width serves for both offsets and centers it in
        // the view.
        canvas.drawBitmap(getcirclebitmap(image,image.getWidth(),rotatesd), getWidth() / 2 - image.getWidth() / 2, getHeight() / 2 - image.getWidth() / 2, paint);


            // Each frame schedules the next only while the flag is set.
            if(isrotate)
                 handler.postDelayed(runnable, 16);

    }
private Runnable runnable=new Runnable() {
    @Override
    public void run() {
        invalidate();

    }
};


    /**
     * 获取圆形图片
     */
    private  Bitmap getcirclebitmap(Bitmap bitmap2, int width,float rotate) {


        if(!iscreatebitmap) {
            bitmappaint = new Paint();
            bitmappaint.setAntiAlias(true);
            bitmappaint.setDither(true);

            // Its side is image's width from the first call.
            bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            iscreatebitmap=true;
            canvas = new Canvas(bitmap);
            // The filled circle provides the alpha that SRC_IN keeps, masking out the corners.
            canvas.drawCircle(width / 2, width / 2, width / 2, bitmappaint);
            pdf=new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        }
        // The transfer mode is set only around the image draw and reset afterwards.
        bitmappaint.setXfermode(pdf);

        // The rotation adds to the canvas kept across calls, turning the picture a further rotate
        // degrees about the center on each frame.
        if(rotate_fx==0)

        canvas.rotate(rotate,width/2,width/2) ;
        else
            canvas.rotate(-rotate,width/2,width/2) ;

        // Drawn at the origin of the rotated canvas, so the picture pivots on the mask's center.
        canvas.drawBitmap(bitmap2, 0, 0, bitmappaint);


        bitmappaint.setXfermode(null);

        // Always the same reused bitmap.
        return bitmap;
    }

    /*
    * 开始旋转
    *
    * */

    public void startrotate()
    {

        // The guard keeps a second invalidate from starting while the loop is already running.
        if(isrotate==false)
        {
            isrotate=true;
            invalidate();
        }
    }
    /*
    * 停止旋转
    *
    * */
    public void stoprotate()
    {
        // The next onDraw stops rescheduling redraws, and the image stays at its current angle.
        isrotate=false;
    }


    @Override
    public void onClick(View v) {


    }



}
