/*
 * Holds transaction fields as string nodes that travel as URL-encoded Base64 JSON: the string
 * constructor parses incoming data into the map, and GetSendData writes it back out. GetERQC and
 * GetERPC derive check values from selected nodes and a normalized amount. Each is Des3-encrypted
 * with the key and iv, which must be set beforehand, and then hashed with SHA-1. VerifyERPC
 * compares the GetERPC result with the received ERPC node.
 */
package com.belviren.appjar;

import com.belviren.appjar.cryptography.Base64;
import com.belviren.appjar.cryptography.Des3;
import com.belviren.appjar.cryptography.SHA;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Trans {
	/**
	 * Keys are stored exactly as given, but they are upper-cased when serialized by getNodesJson.
	 */
	private HashMap<String, String> mNodes = new HashMap<String, String>();
	private String key;
	private String iv;
	private String password;
	
	public Trans(){
		
	}

	
	/**
	 * Reverses GetSendData. It URL-decodes only when a percent sign is present, then
	 * Base64-decodes, parses the UTF-8 JSON and stores each top-level value as its string form
	 * through putNode. A parse failure is printed, and only the nodes stored before it remain.
	 */
	public Trans(String in_data)
	{		
		try {
			byte[] decodedBytes = Base64.decode((in_data.indexOf("%") != -1 ? URLDecoder.decode(in_data, "utf-8") : in_data));
			String dataJson = new String(decodedBytes, "UTF-8");
			JSONObject JsonObj = new JSONObject(dataJson);  
			
	        Iterator<String> iter = JsonObj.keys();  
	        while(iter.hasNext()){  
	            String key = iter.next();  
	            Object value = JsonObj.get(key);  
	            this.putNode(key,value.toString());
	        }  
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}
	
	public void setPassword(String value){
		if(value != null) this.password = value;
	}
	
	public void setKey(String value){
		if(value != null) this.key = value;
	}
	
	public void setIV(String value){
		if(value != null) this.iv = value;
	}
	
	public void putNode(String key, String value){
		// RETURN_URL is matched in any case, and its value is also published to the shared static
		// LibraryActivity._RETURNURL.
		if(key.equalsIgnoreCase("RETURN_URL")) {
			LibraryActivity._RETURNURL = value;
		}
		
		mNodes.put(key, value);
	}
	
	public String getNode(String key){
		return mNodes.get(key);
	}
	
	public String GetERQC(){
		String ret = null;
		
		String CID = mNodes.get("CID");
		String COID =mNodes.get("COID");
		String CUID = mNodes.get("CUID");
		String AMOUNT = mNodes.get("AMOUNT");		
		
		String AMOUNT_LR = this.amountParse(AMOUNT);								
		// A missing node is concatenated as the text null. The password is part of this value
		// only, not of GetERPC's. Any encryption or hashing failure returns null.
		String encrypt_data = CID + COID + CUID + AMOUNT_LR + this.password;
			
		try {
			ret = SHA.Sha1((Des3.encode(encrypt_data, this.key, this.iv)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
		
	public String GetERPC(){
		String ret = null;
		String CID = mNodes.get("CID");
		String COID = mNodes.get("COID");
		String RRN = mNodes.get("RRN");
		String CUID = mNodes.get("CUID");
		String AMOUNT = mNodes.get("AMOUNT");
		String RCODE = mNodes.get("RCODE");
		
		String AMOUNT_LR = this.amountParse(AMOUNT);								
									
		// The fields are concatenated in this order, with no password, so the sender must build
		// the value in the same order.
		String encrypt_data = CID + COID + RRN + CUID + AMOUNT_LR + RCODE;
			
		try {
			ret = SHA.Sha1((Des3.encode(encrypt_data, this.key, this.iv)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public boolean VerifyERPC(){
		boolean ret = false;
		
		String GetERPC = this.GetERPC();		
		String ERPC = mNodes.get("ERPC");
		
		// A missing ERPC node or a null computed value fails verification.
		if(ERPC != null && ERPC.equalsIgnoreCase(GetERPC)){
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * AMOUNT must be present. The method builds 14 digits: 12 zero-padded integer digits and 2
	 * fraction digits. For example, "1234.5" gives 000000001234 and 50, so 00000000123450, while
	 * "1234" gives 00000000123400.
	 */
	private String amountParse(String AMOUNT){
		String amountArray_L;
		
		//AMOUNT 파싱
		String[] amountArray = AMOUNT.split("\\.");
		if(amountArray.length > 1){
			amountArray_L = amountArray[0];
		} else {
			amountArray_L = AMOUNT;
			// Without a dot, only the last 12 characters are kept.
			if(AMOUNT.length() > 12){				
				amountArray_L = AMOUNT.substring(AMOUNT.length()-12);
			}
		}
		
		String formatAmount_L = "%012d";
		String AMOUNT_L = String.format(formatAmount_L, Integer.parseInt(amountArray_L));
		
		String amountArray_R = "0";
		if(amountArray.length == 2){
			amountArray_R = amountArray[1]; 
		}
		
		String AMOUNT_R = (amountArray_R + "00").substring(0, 2);
		String AMOUNT_LR = AMOUNT_L + AMOUNT_R;
		
		return AMOUNT_LR;
	}
	
	
	public String GetSendData(){
		String ret = "";
		
		try {
			// The JSON is converted to bytes with the platform default charset before Base64 and
			// URL encoding, giving the form the constructor accepts.
			ret = URLEncoder.encode(Base64.encode(this.getNodesJson().getBytes()),"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return ret;
	}

	public String getNodesJson()
	{
		String ret = null;
		try{
			JSONObject trans_json = new JSONObject();
			Iterator<Map.Entry<String, String>> iter = mNodes.entrySet().iterator();
			
			while(iter.hasNext()){
				Map.Entry<String, String> entry = iter.next();
				// Two keys that differ only in case collide here, and the one iterated last wins.
				String key = entry.getKey().toUpperCase();
				String val = entry.getValue();
				
				trans_json.put(key,val);	
			}
						
			ret = trans_json.toString();			
						
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return ret;
	}
		
	
	
}
