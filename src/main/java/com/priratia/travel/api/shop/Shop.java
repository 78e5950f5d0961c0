/*
 * Wraps the native shop interface IF_Shop for Java callers. Each public method either forwards to
 * IF_Shop.INSTANCE directly or converts between JNA structures and the model classes in the modle
 * package. getInstance creates the single Shop lazily and registers it as the native notify
 * callback. Native notifications therefore arrive through invoke, which passes its second argument
 * to whatever PayFinishResult listener was last set. Commodity lists arrive as a native count plus
 * a pointer to structures laid out one after another; they are walked by structure size and then
 * handed back through the destroy call.
 */
package com.priratia.travel.api.shop;

import com.priratia.travel.Engine.Interface.IF_Shop;
import com.priratia.travel.api.shop.modle.ShopAuthDataInfo;
import com.priratia.travel.api.shop.modle.ShopCommodityRelaInfo;
import com.priratia.travel.api.shop.modle.ShopOrderForTraInfo;
import com.priratia.travel.api.shop.modle.ShopOrderParam;
import com.priratia.travel.api.shop.modle.ShopOrderProgressForTraInfo;
import com.priratia.travel.log.Log;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.List;

public class Shop implements IF_Shop.PFSHOPNotifyResult {
	private static final String TAG = "Shop";
	/**
	 * Created only by getInstance and never reset, so native callback registration happens only on
	 * the call that creates it.
	 */
	private static Shop shop = null;
	
	/**
	 * Event codes for order, pay-finish, pay-cancel and unfilled-order notifications; invoke does
	 * not compare against them and forwards only its second argument.
	 */
	public static final int IN_EVENT_MW_ON_ORDER_FOR_TRA     = 12;
	public static final int IN_EVENT_MW_ON_PAY_FINISH        = 13;
	public static final int IN_EVENT_MW_ON_PAY_CANCEL        = 18;
	public static final int IN_EVENT_MW_ON_ORDER_UNFILLED    = 19;
	
	/**
	 * Single listener: setting a new one replaces the old, and null stops forwarding because
	 * invoke checks for null.
	 */
	private PayFinishResult payFinishResult;
	
	public void setPayFinishResult(PayFinishResult payFinishResult) {
		this.payFinishResult = payFinishResult;
	}

	public static Shop getInstance() {
		if(null == shop) {
			shop = new Shop();
			// Registration happens before the instance is returned, so notifications can only
			// reach invoke after getInstance has been called at least once.
			IF_Shop.INSTANCE.PIF_SHOP_RegistNotifyCallback(shop);
		}
		return shop;
	}
	
	@Override
	public void invoke(int pri, int me) {
		Log.e(TAG, "invoke me -> " + me);
		if (payFinishResult != null) {
			Log.e(TAG, "payFinishResult me -> " + me);
			payFinishResult.callback(me);
        }
	}
	
	/**
	 * Listener type for setPayFinishResult; callback runs synchronously inside invoke.
	 */
	public interface PayFinishResult{
		void callback(int orderIndex);
	} 
	
	/**
	 * 获取行程相关的商品信息
	 */
	public List<ShopCommodityRelaInfo> PIF_SHOP_Get_CommodityInfosForTra() {
			// The native call fills both out-parameters: the number of commodities, and the
			// address of the first of that many consecutive structures.
			IntByReference commodityNum = new IntByReference();
			PointerByReference CommodityInfo = new PointerByReference();
			IF_Shop.INSTANCE.PIF_SHOP_Get_CommodityInfosForTra(commodityNum, CommodityInfo);
			List<ShopCommodityRelaInfo> list = new ArrayList<>();
			// With a count of zero the empty list is returned and the destroy call is skipped.
			if (commodityNum.getValue() != 0){
				Pointer point = CommodityInfo.getValue();
				for (int i = 0; i < commodityNum.getValue(); i++) {
					ShopCommodityRelaInfo shopCommodityRelaInfo = new ShopCommodityRelaInfo();
					// Each structure is read at the current address, and the address then moves
					// forward by that structure's size; with a 200-byte structure, the second
					// entry is read 200 bytes after the first.
					IF_Shop.PIF_SHOP_COMMODITYRELA_INFO pif_shop_commodityrela_info = new IF_Shop.PIF_SHOP_COMMODITYRELA_INFO(point);
					shopCommodityRelaInfo.GetShopCommodityRelaInfo(pif_shop_commodityrela_info);
					list.add(shopCommodityRelaInfo);
					point = new Pointer(Pointer.nativeValue(point) + pif_shop_commodityrela_info.size());
				}
				// Release comes after the loop, so every structure and its nested arrays are read
				// while the native memory is still valid.
				IF_Shop.INSTANCE.PIF_SHOP_Destory_CommodityInfosForTra(commodityNum.getValue(), CommodityInfo.getValue());
			}
			return list;
	}

	
	/**
	 *请求行程中订单
	 */
	public int PIF_SHOP_RequestOrderForTra(ShopOrderParam shopOrderParam) {
		// userId and info must be set on the parameter object. write() then copies the Java fields
		// into native memory, so the pointer passed below holds the current values.
		IF_Shop.PIF_SHOP_ORDER_PARAM orderInfo = shopOrderParam.getPIF_SHOP_ORDER_PARAM();
		orderInfo.write();
		return IF_Shop.INSTANCE.PIF_SHOP_RequestOrderForTra(orderInfo.getPointer());
	}
	
	/**
	 *取行程中订单信息
	 */
	public ShopOrderForTraInfo PIF_SHOP_GetOrderForTra() {
		// The native call fills the structure in place, and it is then converted, including its
		// nested detail and item, into new Java objects.
		IF_Shop.PIF_SHOP_ORDER_FOR_TRA_INFO order = new IF_Shop.PIF_SHOP_ORDER_FOR_TRA_INFO();
		IF_Shop.INSTANCE.PIF_SHOP_GetOrderForTra(order);
		  ShopOrderForTraInfo shopOrderForTraInfo = new ShopOrderForTraInfo();
		return shopOrderForTraInfo.getShopOrderForTraInfo(order);
	}
	
	/**
	 *请求行程中订单支付进展
	 */
	public ShopOrderProgressForTraInfo PIF_SHOP_RequestOrderProgressForTra() {
		IF_Shop.PIF_SHOP_ORDER_PROGRESS_FOR_TRA_INFO orderInfo = new IF_Shop.PIF_SHOP_ORDER_PROGRESS_FOR_TRA_INFO();
		IF_Shop.INSTANCE.PIF_SHOP_RequestOrderProgressForTra(orderInfo);
		 ShopOrderProgressForTraInfo shopOrderProgressForTraInfo = new ShopOrderProgressForTraInfo();
		return shopOrderProgressForTraInfo.getShopOrderProgressForTraInfo(orderInfo);
	}
	
	
	/**
	 *取支付结果
	 */

	public String PIF_SHOP_GetPayFinishResult() {
		// Native code writes into a 128-byte buffer. trim() removes the trailing zero bytes, which
		// decode to control characters, along with any surrounding whitespace.
		byte[] result = new byte[128];
		IF_Shop.INSTANCE.PIF_SHOP_GetPayFinishResult(result);
		return new String(result).trim();
	}

	/**
	 * 退款发起结果
	 */
	public int PIF_SHOP_GetPaycalcelResult(){
		byte[] result = new byte[128];
		// Only the native return code is returned; the buffer contents are discarded.
		int iRet = IF_Shop.INSTANCE.PIF_SHOP_GetPayFinishResult(result);
		return iRet;
	}
	/**
	 * 取未成单的订单支付结果
	 */
	public int  PIF_SHOP_GetUnfilledOrderResult(){
		byte[] result = new byte[128];
		int iRet = IF_Shop.INSTANCE.PIF_SHOP_GetPayFinishResult(result);
		return iRet;
	}
	public boolean PIF_SHOP_IsUnfilledOrderPayed(){
		return IF_Shop.INSTANCE.PIF_SHOP_IsUnfilledOrderPayed();
	}
	public void PIF_SHOP_HandleUnfilledOrder(){
		IF_Shop.INSTANCE.PIF_SHOP_HandleUnfilledOrder();
	}
	/**
	 * mw设置接口调试开关
	 */
	public int PIF_SHOP_SetBackDoor(boolean bet) {
		return IF_Shop.INSTANCE.PIF_SHOP_SetBackDoor(bet);
	}

	/**
	 * mw获取接口调试开关值
	 */
	public boolean PIF_SHOP_GetBackDoor(String entityKey) {
		return IF_Shop.INSTANCE.PIF_SHOP_GetBackDoor(entityKey);
	}

	/**
	 * mw指定数据是否具有购买权限业务
	 */
	public boolean PIF_SHOP_GetDataHasAuth(String entityKey) {
		// Null and empty keys return false without calling native code, so the native call only
		// receives a non-empty key.
		if (entityKey == null) {
			Log.e(TAG, "entityKey == null");
			return false;
		} else if (entityKey.isEmpty()) {
			Log.e(TAG, "PIF_SHOP_GetDataHasAuth");
			return false;
		} else {
			Log.e(TAG, "PIF_SHOP_GetDataHasAuth");
			return IF_Shop.INSTANCE.PIF_SHOP_GetDataHasAuth(entityKey);
		}
	}
	
	//获取商品/付费功能权限时效（到期时间）
	public ShopAuthDataInfo PIF_SHOP_Get_UpdateAuthInfos(String entityKey) {
		IF_Shop.MXP_AUTH_DATA_INFO_T authDataInfo = new IF_Shop.MXP_AUTH_DATA_INFO_T();
		// The structure's own memory is passed by pointer, so read() is needed afterwards to copy
		// the native writes into its Java fields before ShopAuthDataInfo uses them.
		IF_Shop.INSTANCE.PIF_SHOP_Get_UpdateAuthInfos(entityKey, authDataInfo.getPointer());
		authDataInfo.read();
		ShopAuthDataInfo shopAuthDataInfo = new ShopAuthDataInfo(authDataInfo);
		return shopAuthDataInfo;
	}
	
	//通知MW更新所有业务权限信息
	public int PIF_SHOP_NotifyUpdateLocalAuth() {
		return IF_Shop.INSTANCE.PIF_SHOP_NotifyUpdateLocalAuth();
	}
	
	/**
	 *取消订单
	 */
	
	public void PIF_SHOP_CancelOrder() {
		IF_Shop.INSTANCE.PIF_SHOP_CancelOrder();
	}


	//添加未成单的行程订单
	public void PIF_SHOP_RequestUnfilledOrderForTravel(){
		Log.e(TAG, "PIF_SHOP_RequestUnfilledOrderForTravel");
		IF_Shop.INSTANCE.PIF_SHOP_RequestUnfilledOrderForTravel();
	}

}
