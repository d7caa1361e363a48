/*
 * Shows the user's shopping cart, keeps a running total of the selected item prices, and lets the
 * user move on to an address list or open the order list. setListData submits a CollectListTask,
 * which fetches the cart JSON, parses it with Gson into list and posts a message code to mHandler;
 * mHandler then refreshes the adapter and dismisses the loading dialog. Broadcasts on
 * ShoppingAdapter.action carry price deltas and reload requests, and are received only between
 * onResume and onPause. Every reload goes through flushData, which persists the static checks
 * array to SharedPreferences, reads it back into array, zeroes the total and fetches the list
 * again.
 */
package tsou.lib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import luki.base.AppException;

import org.json.JSONArray;

import tsou.lib.R;
import tsou.lib.adapter.ShoppingAdapter;
import tsou.lib.base.TsouProtocolActivity;
import tsou.lib.bean.ShoppingBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.task.Task;
import tsou.lib.task.TaskManager;
import tsou.lib.util.Skip;
import tsou.lib.util.Utils;
import tsou.widget.XListView;

public class MainShopcartActivity extends TsouProtocolActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {
    public static final int NEWSLISTBEAN_DATA_END = 1001;
    public static final int DELETE_DATA_END = 1003;
    //是否在刷新中
    boolean isRefresh = false;
    boolean isFirstRun = true;
    /**
     * Per-row check flags as read back from SharedPreferences; being static, one copy is shared by
     * every instance of this activity.
     */
    public static int array[]; //勾选状态
    private ShoppingAdapter mAdapter = null;
    private List<ShoppingBean> list = new ArrayList<ShoppingBean>();
    private XListView mXListView;
    /**
     * -100 marks that no row is chosen; DELETE_DATA_END removes a row from the adapter only when
     * item holds some other value.
     */
    private int item = -100;
    private String deleteCode;
    private boolean ifFinish = false;
    /**
     * Fixed capacity of both check arrays and of the array built by getCheckArray; it is also the
     * default broadcast position, which turns delete into a no-op.
     */
    private int N = 100;
    private TextView tvTotal;
    private Button btnOrder;
    private RelativeLayout rlFooter;
    private static int check;
    /**
     * The flag array that flushData shifts and persists; onCreate replaces it with a zero-filled
     * one.
     */
    public static int[] checks;
    /**
     * Rebuilt on each CheckedCount call and handed to the address screen.
     */
    private static List<ShoppingBean> uncheckedList; //未选中购物栏
    private String httpUrl;
    private MyBroadcastreceiver receiver;

    /**
     * 监听事件
     */
    public ShoppingAdapter.ReflushListener reflushListener = new ShoppingAdapter.ReflushListener() {

        @Override
        public void reflush() {
        }

        @Override
        public void reflush(int task, int position) {
            // Task 1 removes the flag at position before reloading; any other task value only
            // reloads.
            flushData(task, position);
        }
    };

    /**
     * The order matters: delete runs before saving, so the stored array already lacks the removed
     * row. sum is zeroed before setTotalMoney(0), so the footer shows a zero total until new price
     * broadcasts arrive. When offline, setListData returns early and the adapter stays empty.
     */
    public void flushData(int task, int position) {
        if (task == 1) {
            delete(checks, position, N);
        }
        saveCheckArray(checks);
        array = getCheckArray();
        mAdapter.clear();
        sum=0;
        setTotalMoney(0);
        setListData();
    }

    /**
     * Shifts entries one slot left starting at num, so num=1 on [1,0,1,1,...] gives [1,1,1,...];
     * when num >= n-2 the loop does not run, so the default position N leaves the array unchanged.
     */
    private void delete(int array[], int num, int n) {
        for (int i = num; i < n - 2; i++) {
            array[i] = array[i + 1];
        }
    }

    /**
     * Every slot is written, so the stored JSON always has as many entries as the array, 100 for
     * arrays of size N.
     */
    public void saveCheckArray(int array[]) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences("checkarray", 0);
        JSONArray jsonArray = new JSONArray();
        for (int b : array) {
            jsonArray.put(b);
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("checkarray", jsonArray.toString());
        editor.commit();
    }

    /**
     * The result always has N slots. A missing key falls back to "[]" and gives all zeros. A parse
     * error, or more than N stored entries, stops the copy inside the caught exception and returns
     * the slots filled so far, with the rest left at zero.
     */
    public int[] getCheckArray() {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences("checkarray", 0);
        int checkArray[] = new int[N];
        Arrays.fill(checkArray, 0);
        try {
            JSONArray array = new JSONArray(mSharedPreferences.getString("checkarray", "[]"));
            for (int i = 0; i < array.length(); i++) {
                checkArray[i] = array.getInt(i);
            }
            return checkArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkArray;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_shopcart);
        // Both arrays start zeroed on every create; flags stored earlier are not loaded into
        // checks here.
        checks = new int[N];
        array = new int[N];
        initView();
        setListData();

    }

    /**
     * Returns without showing a dialog when there is no connection. ifFinish marks a load in
     * progress, and mHandler clears it when any message arrives.
     */
    public void setListData() {
        if (!Utils.isConnect(mContext)) {
            return;
        }
        Utils.onCreateDialog(this);
        httpUrl = mServersPort.Cart_List();
        ifFinish = true;
        TaskManager.getInstance().submit(new CollectListTask(Task.TASK_PRIORITY_HEIGHT));
    }

    private void initView() {
        // getParent is non-null when this activity is embedded in a parent activity such as a tab
        // host, and in that case the back view is hidden.
        if (getParent() != null) {
            mMainLeftView.setVisibility(View.GONE);
        } else {
            mMainLeftView.setVisibility(View.VISIBLE);
        }
        mMainTitleView.setText("购物车");
        mMainRightView.setVisibility(View.VISIBLE);
        mMainRightView.setText("订单");
        mMainRightView.setOnClickListener(this);
        mMainLeftView.setOnClickListener(this);
        mXListView = (XListView) findViewById(R.id.xListView);
        mAdapter = new ShoppingAdapter(mContext);
        mXListView.setAdapter(mAdapter);
        //底部
        rlFooter = (RelativeLayout) findViewById(R.id.shopping_footer);
        rlFooter.setVisibility(View.VISIBLE);
        tvTotal = (TextView) findViewById(R.id.tvTotal);
        btnOrder = (Button) findViewById(R.id.btnOrder);
        btnOrder.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_left_img) {
            finish();
        } else if (v.getId() == R.id.main_right_btn) {
            Intent intent = new Intent(mContext, MainOrderActivity.class);
            intent.putExtra("ExtraHasBack", true);
            startActivity(intent);
        } else if (v.getId() == btnOrder.getId()) {
            if (mAdapter.isEmpty()) {
                mToastShow.show("您还没有选择任何商品");
            } else if (CheckedCount() == 0) {
                mToastShow.show("您还没有选择任何商品");
            } else {
                Intent intent = new Skip(mContext).getListIntent(TypeConstant.ADDRESS, TypeConstant.ID_0, "", mContext.getString(R.string.address)).putExtra("ExtraHasRight", true);
                Bundle bundle = new Bundle();
                //过去没有选中的ids
                bundle.putSerializable("uncheckedList", (Serializable) uncheckedList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * Counts the rows whose isIschecked is true and collects the rest into a new list; with 3 rows
     * of which 2 are checked, it returns 2 and uncheckedList holds 1.
     */
    public int CheckedCount() {
        check = 0;
        uncheckedList = new ArrayList<ShoppingBean>();
        for (int i = 0; i < list.size(); i++) {
            ShoppingBean data = list.get(i);
            if (data.isIschecked()) {
                check++;
            } else {
                uncheckedList.add(data);
            }
        }
        return check;
    }

    public class MyBroadcastreceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // price is a signed delta added to the running total; the default of 0 leaves the sum
            // unchanged but still rewrites the text.
            float temp = intent.getFloatExtra("price", 0);
            setTotalMoney(temp);
            int reflush = intent.getIntExtra("reflush", 0);
            // When no position is sent, the default N makes the delete step do nothing.
            int position = intent.getIntExtra("position", N);
            if (reflush == 1) {
                flushData(1, position);
            } else if (reflush == 2) {
                flushData(2, 0);
            }
        }
    }

    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message ends the pending load, whatever its code.
            ifFinish = false;
            switch (msg.what) {
                case 1000:
                    mToastShow.show(R.string.not_data);
                    break;
                case 1002:
                    mToastShow.show("加载失败");
                    break;
                case NEWSLISTBEAN_DATA_END:
                    mAdapter.refresh(list);
                    if (list.size() == 0) {
                        // The footer is only hidden here; among the shown calls, only initView
                        // makes it visible again.
                        rlFooter.setVisibility(GONE);
                    }
                    break;
                case DELETE_DATA_END:
                    if (deleteCode.equals("0")) {
                        mToastShow.show(R.string.delete_error);
                    } else if (deleteCode.equals("1")) {
                        if (item != -100) {
                            mAdapter.getList().remove(item);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }

            // Runs after every message, including codes with no case above.
            Utils.onfinishDialog();
            mXListView.stopLoadMore();
        };
    };

    /**
     * 列表任务
     */
    class CollectListTask extends Task {
        public CollectListTask(int priority) {
            super(priority);
        }

        /**
         * A null, empty or "[]" response leaves list untouched and posts 1000; list is cleared
         * only just before a parse. Only AppException is caught and reported as 1002.
         */
        protected void doTask() {
            try {
                String newsListString = mProtocol.getJsonData(httpUrl);
                if (newsListString != null && !newsListString.equals("") && !newsListString.equals("[]")) {
                    Type listType = new TypeToken<ArrayList<ShoppingBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    list.clear();
                    list.addAll(gson.fromJson(newsListString, listType));
                    mHandler.sendEmptyMessage(NEWSLISTBEAN_DATA_END);
                } else {
                    mHandler.sendEmptyMessage(1000);
                }
            } catch (AppException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(1002);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; a new receiver object is created on each
        // resume.
        mContext.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ShoppingAdapter.action);
        receiver = new MyBroadcastreceiver();
        mContext.registerReceiver(receiver, filter);
    }

    /**
     * Running total of the prices sent by broadcasts; flushData resets it to zero.
     */
    private float sum = 0;

    private void setTotalMoney(float temp) {
        // A negative delta is ignored while the total is zero, so sum 0 with temp -12.5 stays 0
        // and the text is untouched. Otherwise the delta is added: sum 10 plus 2.5 gives 12.5,
        // which "#.00" shows as 12.50.
        if (sum == 0 && temp < 0) {

        } else {
            sum = sum + temp;
            if (sum != 0) {
                DecimalFormat df = new DecimalFormat("#.00");
                tvTotal.setText(mContext.getString(R.string.total) + df.format(sum) + mContext.getString(R.string.yuan));
            } else {
                tvTotal.setText(mContext.getString(R.string.total) + 0.00 + mContext.getString(R.string.yuan));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, including a cancel, clears the list and reloads it without deleting a flag.
        mAdapter.clear();
        flushData(2, 0);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
