package rs.torsalix.userapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import helper.LanguageHelper;

import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseFragment;

/**
 * Shows one bitmap given at creation. The bitmap is held in a field, not in arguments.
 */
public class HomePageFragment extends BaseFragment
{
	ImageView mImageView;
	private final Bitmap mImage;


	public HomePageFragment()
	{
		// The public constructor leaves no image, so the view shows none.
		mImage = null;
	}

	private HomePageFragment(Bitmap bitmap)
	{
		mImage = bitmap;
	}

	/**
	 * The fragment is retained across configuration changes, so a rotation keeps its bitmap
	 * without writing the bitmap into the saved state. After the process itself is restored, the
	 * system uses the no-argument constructor and the page shows no image.
	 */
	public static HomePageFragment newInstance(Bitmap bitmap)
	{
		HomePageFragment fragment = new HomePageFragment(bitmap);
		fragment.setRetainInstance(true);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Load Translate resource (strings) on this fragment
		LanguageHelper.loadLocalization(requireContext());

		// Inflate the layout for an this fragment
		View view = initViews(inflater, container);
		initListeners();
		initObjects();
		initDataFromDB();

		return view;
	}

	@Override
	public View initViews(LayoutInflater inflater, ViewGroup container)
	{
		View view = inflater.inflate(R.layout.fragment_home_page, container, false);

		mImageView = view.findViewById(R.id.frg_home_page_image_view);
		mImageView.setImageBitmap(mImage);

		return view;
	}

	@Override
	public void initListeners()
	{

	}

	@Override
	public void initObjects()
	{

	}

	@Override
	public void initDataFromDB()
	{

	}
}
