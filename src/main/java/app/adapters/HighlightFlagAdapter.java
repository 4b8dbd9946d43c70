/*
 * Builds numbered image-and-name rows for a list view from integer keys, looking both up in the
 * WordStore singleton. Each name is coloured by whether its key is in a favourites list. The
 * caller's lists are kept as given, in their own order, and rows are numbered upward. Lookup by
 * type and mode, and loading a local file or a remote image, follow the same rules as in the
 * country flag adapter.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

import java.io.File;
import java.util.ArrayList;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.WordStore;

public class HighlightFlagAdapter extends BaseAdapter {

    private ArrayList keys = null;
    private ArrayList types = null;
    private ArrayList favourites = null;
    private int mode = 0;
    
    private Context mContext = null;
    
    public LayoutInflater inflater;

    private SharedPreferences prefs;
	private Boolean storageMounted;
	private String storageDir ;

    public HighlightFlagAdapter(Activity act, ArrayList list, ArrayList dimg,ArrayList favs,int mode)
    {
        // keys, types and favourites refer to the caller's own lists, not copies, so later changes
        // to them show up when the view next asks for rows.
        keys = list;
        types=dimg;
        mContext = act;
        this.mode=mode;
        inflater= act.getLayoutInflater();
        favourites=favs;
	    prefs = act.getSharedPreferences("myPref", Context.MODE_PRIVATE);
	    storageMounted = Boolean.valueOf(Environment.getExternalStorageState().equals("mounted"));
	    // The storage root is chosen once: external app files when the state is exactly mounted,
	    // otherwise internal app files.
	    if (storageMounted)
	    {
		    storageDir = mContext.getExternalFilesDir(null).toString();
	    } else
	    {
		    storageDir = mContext.getFilesDir().toString();
	    }
    }

    public int getCount() {
        return keys.size();
    }

    public Object getItem(int position) {
        return keys.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = inflater.inflate(LayoutIds.imageTextRow, parent, false);

        ImageView imageView = (ImageView) vi.findViewById(StringIds.rowImage);
        TextView textView = (TextView) vi.findViewById(StringIds.rowText);
	    
	   String img;
        String name;

        TextView tv = (TextView) vi.findViewById(StringIds.rowNumber);
        // Numbers count up from 1 in list order: position 0 shows "1. ".
        tv.setText((position + 1) + ". ");
        
        // Type 0 rows depend on mode (mode 1 uses getAttribute26Raw and getUspName); other types
        // always use getEntityImage and getEntityName.
        if(((Integer)types.get(position)).intValue()==0)
        {
	        if(mode==1)
	        {
		        img = WordStore.getInstance().getAttribute26Raw((Integer) keys.get(position));
		        name = WordStore.getInstance().getUspName((Integer) keys.get(position));
	        }
	        else
	        {
	        img = WordStore.getInstance().getEntityImageById((Integer) keys.get(position));
		    name = WordStore.getInstance().getEntityName((Integer) keys.get(position));
	        }
        }
	    else
        {
	        img = WordStore.getInstance().getEntityImage((Integer) keys.get(position));
		    name = WordStore.getInstance().getEntityName((Integer) keys.get(position));
        }
	    // Mode 1 images are stored locally, others are loaded remotely
	    if(mode==1)
	    {
		    // With storage root /data/x and image name fr.png, the file read is
		    // /data/x/Country/fr.png; if it does not exist the image view is left unchanged.
		    File imgFile = new File(this.storageDir+"/Country/"+img);
		    if (imgFile.exists())
		    {
			    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			    imageView.setImageBitmap(myBitmap);
		    }
	    }else{
		    ActionBarImplementation.loadImage(mContext, "https://storage.example/media/", img, imageView);
	    }

            // contains compares with equals, so a favourite matches any Integer of the same value,
            // not only the same object.
            if (favourites.contains(keys.get(position))) {
                textView.setTextColor(vi.getContext().getResources().getColor(ColorIds.highlightText));
            } else {
                textView.setTextColor(vi.getContext().getResources().getColor(ColorIds.defaultText));
            }

        textView.setText(name);
        textView.setSelected(true);
        
        return vi;
    }
    
}
