/*
 * Backs the shopping-cart list, one row per ShoppingBean, showing logo, title, price, quantity, a
 * checkbox and a delete button. A delete or a new quantity becomes a Params that Async sends to
 * the server through Protocol off the UI thread. When the reply is "1", onPostExecute shows a
 * toast, broadcasts a price change on the "Broadcast_price" action and calls the ReflushListener.
 * Checkbox state lives in MainShopcartActivity's static checks and array arrays, indexed by row
 * position. Per-row quantities live in currentNums and originalNums, so positions must stay below
 * N.
 */
package tsou.lib.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import luki.base.AppException;

import org.json.JSONArray;

import tsou.lib.R;
import tsou.lib.activity.MainShopcartActivity;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ShoppingBean;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.lib.util.ToastShow;
import tsou.widget.XImageView;
import tsou.widget.numberpicker.NumberPickerDialog;

public class ShoppingAdapter extends TsouAdapter<ShoppingBean>
{
	/**
	 * Intent extras sent on this action: "price" is a float to add to the total, and "reflush" is
	 * 0 for a checkbox toggle, 1 for a delete (with "position") and 2 for a quantity change.
	 */
	public static final String action = "Broadcast_price";
	protected Protocol mProtocol;
	protected ServersPort mServersPort;
	/**
	 * Read only when a row view is first inflated: false hides the delete button and disables the
	 * quantity field.
	 */
	private boolean mEnableItemOption;
	/**
	 * Edit mode, checked on every bind. It is true after the one-argument constructor, false after
	 * the two-argument one, and enableEdit can change it.
	 */
	private boolean mEnable;
	private int currentNum;
	private int N = 100;// 总个数
	/**
	 * Latest quantity per position, used to work out the price of a checked row.
	 */
	private int currentNums[];// 控件最新数字
	private int originalNum;
	/**
	 * Baseline quantity for a position. A successful quantity change computes its price delta
	 * against this value.
	 */
	private int originalNums[];// 控件原数字

	public ShoppingAdapter(Context context)
	{
		super(context);
		mEnableItemOption = true;
		mEnable = true;
		mProtocol = Protocol.getInstance(context);
		mServersPort = ServersPort.getInstance();
		currentNums = new int[N];
		originalNums = new int[N];
	}

	public ShoppingAdapter(Context context, boolean enableItemOption)
	{
		this(context);
		mEnableItemOption = enableItemOption;
		mEnable = false;
	}

	private ReflushListener reflushListener;

	/**
	 * The delete path calls reflush(1, position) and the quantity path calls reflush(2, 0);
	 * nothing here calls reflush().
	 */
	public interface ReflushListener
	{
		public void reflush();

		public void reflush(int flag, int position);
	}

	public void setReflushListener(ReflushListener reflushListener)
	{
		this.reflushListener = reflushListener;
	}

	public void enableEdit(boolean enable)
	{
		mEnable = enable;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ShoppingBean data = getItem(position);
		// The bean's checked int is cleared on every bind. The checkbox's shown state comes from
		// MainShopcartActivity.array further down.
		data.setChecked(0);
		ViewHolder holder;

		// Both arrays are reset from the bean's quantity on every bind. parseInt throws if getNum
		// is not an integer string.
		currentNums[position] = Integer.parseInt(data.getNum());
		originalNums[position] = Integer.parseInt(data.getNum());

		if (convertView == null)
		{
			holder = new ViewHolder();

			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.list_item_shop_cart, null);
			holder.mLogo = (XImageView) convertView.findViewById(R.id.logo);
			holder.mTitle = (TextView) convertView.findViewById(R.id.title);
			holder.mPrice = (TextView) convertView.findViewById(R.id.price);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			holder.mBtnDelete = convertView.findViewById(R.id.delete);
			// Listeners are attached only to a newly inflated view. Each one finds its bean at
			// click time through the view's tag, and the tags are reset on every bind, so a
			// recycled view acts on the row it currently shows.
			holder.mBtnDelete.setTag(data);
			holder.mBtnDelete.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					int position = mData.indexOf(v.getTag());
					ShoppingBean data = mData.get(position);
					Params params = new Params();
					// Relative endpoint passed to Protocol.getJsonData. Task 1 tells onPostExecute
					// that this was a delete.
					params.url = "Cart_Del?id=" + data.getId();
					params.task = 1;
					params.priceDelete = data.getPrice();
					params.num = Integer.parseInt(data.getNum());
					params.position = position;
					params.check = data.getChecked();
					new Async().execute(params);// 删除商品
				}
			});
			holder.mNum = (EditText) convertView.findViewById(R.id.num);
			holder.mNum.setTag(data);
			holder.mNum.setEnabled(true);
			holder.mNum.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					final int position = mData.indexOf(v.getTag());
					ShoppingBean data = mData.get(position);
					// A group-purchase item (flag "1") only shows a toast; its quantity cannot be
					// changed here.
					if (data.getIsGroup().equals("1"))
					{

						ToastShow.getInstance(mContext).show("团购购买数量只能为1");

					} else
					{
						int num = Integer.valueOf(data.getNum());
						NumberPickerDialog dialog = new NumberPickerDialog(
								mContext, android.R.style.Theme_Dialog, num);
						dialog.setOnNumberSetListener(new NumberPickerDialog.OnNumberSetListener()
						{

							@Override
							public void onNumberSet(int selectedNumber)
							{
								// The bean is read from the tag when the number is chosen, while
								// position was fixed when the field was clicked.
								ShoppingBean data = (ShoppingBean) v.getTag();
								Params params = new Params();
								params.url = "Cart_Num?id=" + data.getId()
										+ "&num=" + selectedNumber;
								params.task = 2;
								params.num = selectedNumber;
								params.price = data.getPrice();
								params.position = position;
								params.check = data.getChecked();
								new Async().execute(params);
							}
						});
						dialog.show();
					}
				}
			});
			holder.checkBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					float temp;
					CheckBox box = ((CheckBox) v);
					int position = mData.indexOf(v.getTag());
					ShoppingBean data = mData.get(position);
					// Checking adds price × current quantity to the total and unchecking subtracts
					// it. For price "12.5" and quantity 2 the broadcast carries +25.0 or -25.0.
					if (box.isChecked())
					{
						data.setChecked(1);
						MainShopcartActivity.checks[position] = 1;
						MainShopcartActivity.array[position] = 1;
						data.setIschecked(true);
						temp = Float.parseFloat(data.getPrice())
								* currentNums[position];
					} else
					{
						data.setChecked(0);
						MainShopcartActivity.checks[position] = 0;
						MainShopcartActivity.array[position] = 0;
						temp = -Float.parseFloat(data.getPrice())
								* currentNums[position];
						data.setIschecked(false);
					}
					Intent it = new Intent(action);
					it.putExtra("price", temp);
					it.putExtra("reflush", 0);
					mContext.sendBroadcast(it);
				}
			});

			// The mEnable branch below runs on every bind and sets the same views, so in edit mode
			// it overrides these settings.
			if (!mEnableItemOption)
			{
				holder.mNum.setBackgroundDrawable(null);
				holder.mBtnDelete.setVisibility(View.GONE);
				holder.mNum.setEnabled(false);
			}

			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		if (mEnable)
		{
			holder.mBtnDelete.setVisibility(View.VISIBLE);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.mNum.setEnabled(true);
			// Rows stored as checked are shown checked. A row's price is broadcast only while its
			// bean is not yet marked ischecked, so rebinding the row does not add it to the total
			// twice.
			if (MainShopcartActivity.array[position] == 0)
			{
				holder.checkBox.setChecked(false);
				MainShopcartActivity.checks[position] = 0;
				data.setIschecked(false);
			} else
			{
				holder.checkBox.setChecked(true);
				MainShopcartActivity.checks[position] = 1;
				if (!data.isIschecked())
				{
					float temp = Float.parseFloat(data.getPrice())
							* currentNums[position];
					Intent it = new Intent(action);
					it.putExtra("price", temp);
					it.putExtra("reflush", 0);
					mContext.sendBroadcast(it);
				}
				data.setIschecked(true);
			}
		} else
		{
			holder.mBtnDelete.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
			holder.mNum.setEnabled(false);
			// A no-op listener makes the row view itself clickable, so taps on a read-only row are
			// taken by it.
			convertView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{

				}
			});
		}
		// Tags are refreshed here so the listeners set up at inflation resolve to this bind's
		// bean.
		holder.mBtnDelete.setTag(data);
		holder.mNum.setTag(data);
		holder.checkBox.setTag(data);
		holder.mNum.setText(data.getNum());
		holder.mTitle.setText(data.getTitle());
		holder.mPrice.setText(data.getPrice());
		holder.mLogo.setImageURL(data.getLogo());

		return convertView;
	}

	/**
	 * Writes the ints as a JSON array string under key "checkarray" in preferences file
	 * "checkarray" (mode 0, private). For example, {1,0,1} is stored as "[1,0,1]"; commit writes
	 * synchronously.
	 */
	public void saveCheckArray(int[] array)
	{
		SharedPreferences shared = mContext.getSharedPreferences("checkarray",
				0);
		JSONArray jsons = new JSONArray();
		for (int sa : array)
		{
			jsons.put(sa);
		}
		SharedPreferences.Editor ed = shared.edit();
		ed.putString("checkarray", jsons.toString());
		ed.commit();
	}

	class ViewHolder
	{
		private XImageView mLogo;
		private TextView mTitle;
		private TextView mPrice;
		private CheckBox checkBox;
		private View mBtnDelete;
		private EditText mNum;
	}

	/**
	 * Task 1 (delete) uses priceDelete; task 2 (quantity) uses price and num. Both carry position
	 * and url.
	 */
	class Params
	{
		String url;
		String price;
		AsyncResult.ResultType type;
		int task;
		int check;
		int num;
		int position;
		String priceDelete;
	}

	class Async extends AsyncTask<Params, Void, Integer>
	{
		Params mParams;

		@SuppressLint("NewApi")
		@Override
		protected Integer doInBackground(Params... params)
		{
			// Kept in a field so onPostExecute can branch on the same request.
			mParams = params[0];
			try
			{
				String JSONString = Protocol.getInstance(mContext).getJsonData(
						mParams.url);
				if (null != JSONString)
				{
					if (!JSONString.isEmpty()
							&& !JSONString.equals("[]"))
					{
						// Only a reply of exactly "1" counts as success. Null, empty, "[]", any
						// other text or an AppException all end in -1.
						if (JSONString.equals("1"))
						{
							return 1;
						}
					}
				}
			} catch (AppException e)
			{
				e.printStackTrace();
				switch (mParams.task)
				{
					case 1:
						return -1;
					case 2:
						return -1;
				}
			}

			return -1;
		};

		@Override
		protected void onPostExecute(Integer result)
		{
			ToastShow show = ToastShow.getInstance(mContext);
			if (mParams.task == 1)
			{
				if (result == 1)
				{
					show.show(R.string.deleteSuccess);

					// A deleted row changes the total only if it was checked: price 10 with
					// quantity 3 gives -30. Otherwise 0 is sent.
					float temp = 0;
					if (MainShopcartActivity.checks[mParams.position] == 1)
					{
						temp = -Float.parseFloat(mParams.priceDelete)
								* currentNums[mParams.position];
					}
					Intent it = new Intent(action);
					it.putExtra("price", temp);
					it.putExtra("reflush", 1);
					it.putExtra("position", mParams.position);
					mContext.sendBroadcast(it);
					if (reflushListener != null)
					{
						reflushListener.reflush(1, mParams.position);
					}
				} else
				{
					show.show(R.string.delete_error);
				}
			} else
			{
				if (result == 1)
				{
					show.show("购买数量修改成功");
					Intent it = new Intent(action);
					float temp;
					// The delta is price × (new − original). With original 2 and price 4, choosing
					// 5 gives +12 and choosing 1 gives -4. An unchecked row broadcasts no price
					// extra.
					if (MainShopcartActivity.checks[mParams.position] == 1)
					{
						if (mParams.num < (originalNums[mParams.position]))
						{
							temp = -Float.parseFloat(mParams.price)
									* (originalNums[mParams.position] - mParams.num);
							it.putExtra("price", temp);
						} else if (mParams.num == originalNums[mParams.position])
						{
							temp = 0;
							it.putExtra("price", temp);
						} else
						{
							temp = Float.parseFloat(mParams.price)
									* ((mParams.num - originalNums[mParams.position]));
							it.putExtra("price", temp);
						}
					}
					
					it.putExtra("reflush", 2);
					mContext.sendBroadcast(it);
					// The new quantity becomes current and the previous current becomes the
					// baseline. For example, current 2 and new 5 leave current 5 and original 2,
					// until the next bind resets both from the bean.
					int tempNum = currentNums[mParams.position];
					currentNums[mParams.position] = mParams.num;
					originalNums[mParams.position] = tempNum;

					if (reflushListener != null)
					{
						reflushListener.reflush(2, 0);
					}
				} else
				{
					show.show("购买数量修改失败");
				}
			}
		}
	}
}
