/*
 * Screen that creates a goods record, or edits one when a goods id is passed in. In edit mode it
 * asks the presenter for the detail, and getDetailSuccess fills the form and picture grid from the
 * returned bean. Category, unit and specs choices open other screens; their results, and the
 * bar-code scanner's result, come back through onActivityResult and are written into mBean. Saving
 * checks the required fields and copies the form text into mBean. It then either saves directly or
 * first uploads each locally picked picture, and uploadSuccess gathers the URLs and calls
 * saveRequest once the count matches the grid.
 */
package com.sytelor.business.ui.goods.weight;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sytelor.business.R;
import com.sytelor.business.base.BaseActivity;
import com.sytelor.business.beans.RcyBean;
import com.sytelor.business.constants.AttributeType;
import com.sytelor.business.ui.goods.adapter.AddPictureAdapter;
import com.sytelor.business.ui.goods.bean.GoodsDetailBean;
import com.sytelor.business.ui.goods.bean.GoodsPictureBean;
import com.sytelor.business.ui.goods.presenter.impl.AddGoodsPresenterImpl;
import com.sytelor.business.ui.goods.view.IAddGoodsView;
import com.sytelor.business.ui.main.weight.CustomCaptureActivity;
import com.sytelor.business.util.GlideLoaderUtil;
import com.sytelor.business.util.StringUtil;
import com.sytelor.business.util.ToastyHelper;
import com.hjq.bar.TitleBar;
import com.xwc.imageselector.ISNav;
import com.xwc.imageselector.common.ImageLoader;
import com.xwc.imageselector.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddGoodsActivity extends BaseActivity<IAddGoodsView, AddGoodsPresenterImpl> implements IAddGoodsView
{

    /**
     * The base class keeps this as mPresenter, which serves the detail, bar-code, upload and save
     * requests.
     */
    @Override
    public AddGoodsPresenterImpl initPresenter()
    {
        return new AddGoodsPresenterImpl();
    }

    @Override
    public int layoutId()
    {
        return R.layout.activity_add_goods;
    }

    /**
     * A non-null GOODS_ID extra switches to edit mode: the title changes and the detail is
     * requested behind a loading dialog, which getDetailSuccess dismisses; openActivity with a
     * null id gives add mode.
     */
    @Override
    public void initViewAndData()
    {
        goodsId = getIntent().getStringExtra("GOODS_ID");
        isEdit = (goodsId != null);
        if (isEdit)
        {
            toolBar.setTitle("编辑商品");
            showLoading(true);
            mPresenter.getGoodsDetail(goodsId);
        }
        // refreshView and refreshList use the views, mAdapter and placeholder that init sets up,
        // so getDetailSuccess must arrive after init has run.
        initImagePick();
        init();
    }

    @BindView(R.id.tool_bar)
    TitleBar toolBar;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bar_code)
    EditText etBarCode;
    @BindView(R.id.et_market_value)
    EditText etMarketValue;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_supply_price)
    EditText etSupplyPrice;
    @BindView(R.id.et_member_price)
    EditText etMemberPrice;
    @BindView(R.id.et_other_price_key)
    EditText etOtherPriceKey;
    @BindView(R.id.et_other_price_value)
    EditText etOtherPriceValue;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.list_picture)
    RecyclerView pictureRView;

    /**
     * Null means a new item; in edit mode the id is also written onto the loaded bean so the edit
     * request carries it.
     */
    private String goodsId = null;
    private boolean isEdit = false;
    private ISListConfig config = null;
    /**
     * The category and unit screens use their AttributeType values as request codes, so these
     * three codes must stay distinct from those for onActivityResult to route results correctly.
     */
    private int REQUEST_CODE = 1001;
    private int REQUEST_PERMISSION = 1002;
    private int REQUEST_SPECS = 1003;

    /**
     * Holds the items the adapter shows; after a removal it is re-pointed to the adapter's data
     * list.
     */
    private List<GoodsPictureBean> mList = new ArrayList<>();
    /**
     * Photo addresses gathered during one save, from existing URLs plus upload results; toSave
     * clears it at the start.
     */
    private List<String> images = new ArrayList<>();
    private AddPictureAdapter mAdapter = null;

    /**
     * Number of locally picked files now in the grid: raised when the picker returns, lowered on
     * removal; a non-zero value makes toSave upload before saving.
     */
    private int fileCount = 0;

    private void init()
    {
        etRemark.addTextChangedListener(new TextWatcher()
        {

            // The counter shows the length of the sequence saved here, since beforeTextChanged
            // runs before each onTextChanged.
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                this.input = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                tvCount.setText(String.format("%d/100", input.length()));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        // Digits with a decimal point.
        etMarketValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The pattern matches text of at least two characters whose characters, except the last,
        // are all digits; the last may be any character. On a match the field is capped at two
        // more characters. Example: "12." (3) sets a limit of 5, which allows "12.50"; "123" also
        // matches and sets 5. setFilters replaces the whole filter array, and the cap stays until
        // a later match resets it.
        etMarketValue.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                Pattern p = Pattern.compile("^\\d+.$");
                Matcher m = p.matcher(s);
                if (m.matches())
                {
                    etMarketValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        // The supply, member and other-price fields get the same decimal keyboard and the same
        // length cap as the market price.
        etSupplyPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etSupplyPrice.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                Pattern p = Pattern.compile("^\\d+.$");
                Matcher m = p.matcher(s);
                if (m.matches())
                {
                    etSupplyPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        etMemberPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etMemberPrice.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                Pattern p = Pattern.compile("^\\d+.$");
                Matcher m = p.matcher(s);
                if (m.matches())
                {
                    etMemberPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        etOtherPriceValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOtherPriceValue.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                Pattern p = Pattern.compile("^\\d+.$");
                Matcher m = p.matcher(s);
                if (m.matches())
                {
                    etOtherPriceValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(s.length() + 2)});
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        // 类型 1 为“添加图片”的占位项
        mList.add(new GoodsPictureBean(1));
        // The placeholder is kept last; picked files and loaded photos go in just before it.
        mAdapter = new AddPictureAdapter(R.layout.item_of_add_goods_picture, mList);
        // Pictures are laid out three to a row.
        pictureRView.setLayoutManager(new GridLayoutManager(this, 3));
        pictureRView.setAdapter(mAdapter);
        // Taps on the image act only on the placeholder, which starts the permission check and
        // picker; any other child tap removes that item.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                GoodsPictureBean bean = mList.get(position);
                if (view.getId() == R.id.iv_image)
                {
                    if (bean.getType() == 1)
                    {
                        getPermission();
                    }
                } else
                {
                    // Keep fileCount in step with the local files still listed, so toSave knows
                    // whether uploads are needed.
                    if (bean.isFile())
                    {
                        fileCount--;
                        LogUtils.e(fileCount);
                    }
                    // mList is re-pointed to the adapter's data so both refer to one list after
                    // the removal, which keeps later inserts and the save loop in step with the
                    // grid.
                    mAdapter.remove(position);
                    mList = mAdapter.getData();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.ll_sort, R.id.ll_unit, R.id.ll_specs, R.id.tv_auto, R.id.tv_save, R.id.iv_scan})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_sort:
                // 0：分类
                toChoose(AttributeType.TYPE_SORT);
                break;
            case R.id.ll_unit:
                // 1：单位
                toChoose(AttributeType.TYPE_UNIT);
                break;
            case R.id.ll_specs:
                toSpecs();
                break;
            case R.id.iv_scan:
                toScan();
                break;
            case R.id.tv_auto:
                // The dialog is closed by getAutoBarCodeSuccess or by loadError.
                showLoading(true);
                mPresenter.autoBarCode();
                break;
            case R.id.tv_save:
                toSave();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the empty bean with the loaded one and sets the intent's id on it, because
     * saveRequest sends this same bean to editGoods.
     */
    @Override
    public void getDetailSuccess(GoodsDetailBean bean)
    {
        this.mBean = bean;
        this.mBean.setId(goodsId);
        refreshView();
        dismissDialog();
    }

    /**
     * Single bean that collects every choice and field value. It starts empty in add mode and is
     * replaced by the loaded detail and by the specs screen's result; save sends it.
     */
    private GoodsDetailBean mBean = new GoodsDetailBean();

    private void refreshView()
    {
        etName.setText(mBean.getName());
        tvSort.setText(mBean.getClassificationDisPlay());
        // Loaded values switch category and unit to the normal text color.
        tvSort.setTextColor(ContextCompat.getColor(this, R.color.color_text));
        tvUnit.setText(mBean.getUnitDisPlay());
        tvUnit.setTextColor(ContextCompat.getColor(this, R.color.color_text));
        etBarCode.setText(mBean.getBarCode());
        // The attribute row is filled when there is a SKU name or the more-attribute flag is 1.
        // With the flag, six display values are joined by commas: SKU, model, brand, colour,
        // custom key and custom value.
        if (!StringUtils.isEmpty(mBean.getSkuName()) || mBean.getMoreAttribute() == 1)
        {
            tvAttribute.setTextColor(ContextCompat.getColor(this, R.color.color_text));
            if (mBean.getMoreAttribute() == 1)
            {
                tvAttribute.setText(mBean.getSkuName() + "," + mBean.getModelDisPlay() + "," + mBean.getBrandDisPlay() + "," + mBean.getColourDisPlay() + "," + mBean.getCustomKeyFirstDisPlay() + "," + mBean.getCustomValueSecondDisPlay());
            } else
            {
                tvAttribute.setText(mBean.getSkuName());
            }

        }
        etWeight.setText(mBean.getUnitWeight());
        etMarketValue.setText(mBean.getMarketPrice());
        etSupplyPrice.setText(mBean.getSupplyPrice());
        etMemberPrice.setText(mBean.getMemberPrice());
        etOtherPriceKey.setText(mBean.getOtherPriceKey());
        etOtherPriceValue.setText(mBean.getOtherPriceValue());
        etRemark.setText(mBean.getRemark());
        // getRemark() must be non-null here, or length() throws.
        tvCount.setText(String.format("%d/100", mBean.getRemark().length()));
        refreshList();
    }

    private void refreshList()
    {
        // Photos are a comma-separated string. Each is inserted before the placeholder, so "a,b"
        // ends up as a, b, placeholder. fileCount is not changed here.
        List<String> list = StringUtil.splitString(mBean.getPhotos(), ",");
        // When the split yields no entries, the grid is left as it was.
        if (!list.isEmpty())
        {
            for (String p : list)
            {
                GoodsPictureBean bean = new GoodsPictureBean();
                bean.setImage(p);
                mList.add(mList.size() - 1, bean);
            }
            mAdapter.replaceData(mList);
        }
    }

    @Override
    public void getAutoBarCodeSuccess(String result)
    {
        dismissDialog();
        etBarCode.setText(result);
    }

    private void toSave()
    {
        // Cleared so that a repeated save does not carry addresses from an earlier attempt.
        images.clear();
        String name = etName.getText().toString().trim();
        // The empty checks on category and unit rely on those TextViews holding no text until a
        // value is picked or loaded.
        String sort = tvSort.getText().toString();
        String unit = tvUnit.getText().toString();
        String barCode = etBarCode.getText().toString().trim();
        String weight = etWeight.getText().toString().trim();
        String marketPrice = etMarketValue.getText().toString().trim();
        String supplyPrice = etSupplyPrice.getText().toString().trim();
        String memberPrice = etMemberPrice.getText().toString().trim();
        String otherPriceKey = etOtherPriceKey.getText().toString().trim();
        String otherPriceValue = etOtherPriceValue.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();

        // Only name, category, unit, market price and supply price are required; a missing one
        // shows a message and stops before mBean is touched.
        if (name.equals(""))
        {
            ToastyHelper.normal("请输入商品名称");
            return;
        }
        if (sort.equals(""))
        {
            ToastyHelper.normal("请选择商品分类");
            return;
        }
        if (unit.equals(""))
        {
            ToastyHelper.normal("请选择商品单位");
            return;
        }
        if (marketPrice.equals(""))
        {
            ToastyHelper.normal("请输入市场价");
            return;
        }
        if (supplyPrice.equals(""))
        {
            ToastyHelper.normal("请输入供应价");
            return;
        }

        // Category, unit and specs are already in mBean from the pickers or the load, so only the
        // text fields are copied here.
        mBean.setName(name);
        mBean.setBarCode(barCode);
        mBean.setUnitWeight(weight);
        mBean.setMarketPrice(marketPrice);
        mBean.setSupplyPrice(supplyPrice);
        mBean.setMemberPrice(memberPrice);
        mBean.setOtherPriceKey(otherPriceKey);
        mBean.setOtherPriceValue(otherPriceValue);
        mBean.setRemark(remark);
        showLoading(true);

        // With no local files, the listed photos are sent as they are, so a removed one is dropped.
        if (fileCount != 0)
        {
            // Every local file is uploaded, and every other entry, placeholder included, goes into
            // images at once. uploadSuccess saves when images reaches mList.size(). Example: [url
            // A, file B, file C, placeholder] puts two entries in now, and the two upload answers
            // bring the count to 4, which triggers the save. An upload that never answers through
            // uploadSuccess leaves the count short, so no save is sent.
            for (GoodsPictureBean bean : mList)
            {
                if (bean.isFile())
                {
                    mPresenter.uploadImage(new File(bean.getImage().substring(7)));
                } else
                {
                    images.add(bean.getImage());
                }
            }
        } else
        {
            for (GoodsPictureBean bean : mList)
            {
                if (!StringUtils.isEmpty(bean.getImage()))
                {
                    images.add(bean.getImage());
                }
            }
            // Two remaining URLs give "a,b"; none gives an empty string.
            mBean.setPhotos(TextUtils.join(",", images));
            saveRequest();
        }
    }

    @Override
    public void uploadSuccess(String url)
    {
        // The loading dialog stays until the save answers (saveSuccess or loadError).
        LogUtils.e(url);
        images.add(url);
        // Uploaded URLs land after the existing ones, in the order the answers arrive, so the
        // saved order can differ from the grid order. Empty entries such as the placeholder's are
        // skipped.
        if (images.size() == mList.size())
        {
            StringBuilder builder = new StringBuilder();
            for (String str : images)
            {
                if (!StringUtils.isEmpty(str))
                {
                    builder.append(str).append(",");
                }
            }
            // Drops the trailing comma, turning "a,b," into "a,b".
            builder.delete(builder.length() - 1, builder.length());
            mBean.setPhotos(builder.toString());
            saveRequest();
        }
    }

    private void saveRequest()
    {
        LogUtils.e(mBean);
        // The same bean goes to edit or add according to the mode; a success arrives in
        // saveSuccess, which closes the screen.
        if (isEdit)
        {
            mPresenter.editGoods(mBean);
        } else
        {
            mPresenter.addGoods(mBean);
        }
    }

    @Override
    public void saveSuccess()
    {
        dismissDialog();
        ToastyHelper.success("保存成功");
        finish();
    }

    /**
     * Shared failure callback: the form, mBean and picture list stay as they are, so the user can
     * try again.
     */
    @Override
    public void loadError(String msg, boolean isRefresh)
    {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    /**
     * The attribute type doubles as the request code, which onActivityResult matches to route the
     * returned RcyBean to category or unit.
     */
    private void toChoose(int type)
    {
        Intent intent = new Intent(this, OptionRcyActivity.class);
        intent.putExtra("TYPE", type);
        startActivityForResult(intent, type);
    }

    /**
     * The whole bean goes to the specs screen, and the bean it returns under the same key replaces
     * mBean in onActivityResult.
     */
    private void toSpecs()
    {
        Intent intent = new Intent(this, SpecsAttributeActivity.class);
        intent.putExtra("GOODS_DETAIL_BEAN", mBean);
        startActivityForResult(intent, REQUEST_SPECS);
    }

    /**
     * The scan result comes back through onActivityResult, where parseActivityResult picks it out
     * before the other request codes are checked.
     */
    private void toScan()
    {
        new IntentIntegrator(this)
                .setCaptureActivity(CustomCaptureActivity.class) // 使用自定义的扫码界面
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES) // 扫描类型
                .setPrompt("对准条形码/二维码进行识别") // 设置提示语
                .setCameraId(0) // 选择摄像头
                .setBeepEnabled(true) // 是否开启声音,扫完码之后会"哔"的一声
                .setBarcodeImageEnabled(true) // 扫完码之后保存条码图片
                .initiateScan(); // 开始扫码
    }

    /**
     * Registers a picker image loader that delegates to GlideLoaderUtil, and builds the config
     * reused each time the picker opens.
     */
    private void initImagePick()
    {
        //自定义图片加载器
        ISNav.getInstance().init(new ImageLoader()
        {
            @Override
            public void displayImage(Context context, String path, ImageView imageView)
            {
                GlideLoaderUtil.loadImage(context, path, imageView);
            }
        });
        //自由配置选项
        config = new ISListConfig.Builder()
                // 多选
                .multiSelect(true)
                // 不记住上次选中记录
                .rememberSelected(false)
                //“确定”按钮背景色
                .btnBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                //“确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                //返回图标ResId
                .backResId(R.mipmap.icon_back_white)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // 不裁剪
                .needCrop(false)
                // 第一个显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build();
    }

    /**
     * Opens the picker at once when storage and camera access are all granted; otherwise it asks
     * for them, and onRequestPermissionsResult opens the picker after a full grant.
     */
    private void getPermission()
    {
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
        {
            ISNav.getInstance().toListActivity(this, config, REQUEST_CODE);
        } else
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled.
        if (requestCode == REQUEST_PERMISSION && grantResults.length != 0)
        {
            boolean isGranted = true;
            // One denied permission is enough to refuse opening the picker.
            for (int result : grantResults)
            {
                if (result != PackageManager.PERMISSION_GRANTED)
                {
                    isGranted = false;
                    break;
                }
            }
            if (isGranted)
            {
                ISNav.getInstance().toListActivity(mContext, config, REQUEST_CODE);
            } else
            {
                ToastyHelper.warning("请授予读写权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // parseActivityResult returns non-null only for the scanner's own request code, so picker,
        // option and specs results fall through to the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null)
        {
            if (result.getContents() == null)
            {
                LogUtils.e("取消扫码");
            } else
            {
                etBarCode.setText(result.getContents());
            }
        } else
        {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelled returns and returns without data are ignored.
            if (resultCode == RESULT_OK && data != null)
            {
                if (requestCode == REQUEST_CODE)
                {
                    List<String> pathList = data.getStringArrayListExtra("result");
                    if (pathList != null)
                    {
                        for (String path : pathList)
                        {
                            GoodsPictureBean bean = new GoodsPictureBean();
                            bean.setImage("file://" + path);
                            bean.setType(0);
                            mList.add(mList.size() - 1, bean);
                            fileCount++;
                        }
                        mAdapter.replaceData(mList);
                    }
                } else if (requestCode == AttributeType.TYPE_SORT)
                {
                    // The option screen returns the picked RcyBean under RCY_BEAN: its name is
                    // shown and its id is kept for the save.
                    RcyBean bean = (RcyBean) data.getSerializableExtra("RCY_BEAN");
                    mBean.setClassificationDisPlay(bean.getName());
                    mBean.setClassificationId(bean.getId());
                    tvSort.setText(bean.getName());
                    tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.color_text));
                } else if (requestCode == AttributeType.TYPE_UNIT)
                {
                    RcyBean bean = (RcyBean) data.getSerializableExtra("RCY_BEAN");
                    mBean.setUnitDisPlay(bean.getName());
                    mBean.setUnitId(bean.getId());
                    tvUnit.setText(bean.getName());
                    tvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_text));
                } else if (requestCode == REQUEST_SPECS)
                {
                    // mBean is replaced outright, so the specs screen must return every field it
                    // was given, including the category, unit and loaded id.
                    mBean = (GoodsDetailBean) data.getSerializableExtra("GOODS_DETAIL_BEAN");
                    tvAttribute.setText(mBean.getSpecs());
                    tvAttribute.setTextColor(ContextCompat.getColor(mContext, R.color.color_text));
                }
            }
        }
    }

    /**
     * Pass null to add a new item, or a goods id to edit one.
     */
    public static void openActivity(Context context, String goodsId)
    {
        Intent intent = new Intent(context, AddGoodsActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        context.startActivity(intent);
    }
}
