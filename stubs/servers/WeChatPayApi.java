// Stands in for WeChat Pay's unified order API (api.mch.weixin.qq.com/pay/unifiedorder): checks the order's sign
// (MD5 of its sorted k=v pairs and &key= the API key of its mch_id in api.mch.weixin.qq.com/merchants.txt) and answers
// a prepay_id, or the error.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public class WeChatPayApi implements HttpHandler {
    private static final String[] REQUIRED = {"appid", "mch_id", "nonce_str", "sign", "body", "out_trade_no", "total_fee",
            "spbill_create_ip", "notify_url", "trade_type"};

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> order = new TreeMap<>();
        String error = null;
        try {
            Node n = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement().getFirstChild();
            for (; n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.ELEMENT_NODE) order.put(n.getNodeName(), n.getTextContent());
            }
        } catch (Exception e) {
            error = "XML格式错误";
        }
        for (String name : REQUIRED) {
            if (error == null && (order.get(name) == null || order.get(name).isEmpty())) error = "缺少参数" + name;
        }
        String key = error == null ? merchantKey(order.get("mch_id")) : null;
        if (!exchange.getRequestURI().getPath().equals("/pay/unifiedorder")) error = "invalid url";
        else if (error == null && key == null) error = "mch_id参数格式错误";
        else if (error == null && !sign(order, key).equals(order.get("sign"))) error = "签名错误";
        else if (error == null && !order.get("total_fee").matches("[1-9][0-9]*")) error = "total_fee参数格式错误";
        // On success this always answers trade_type APP and sends no sign, appid or nonce_str,
        // whereas WeChat Pay echoes the order's trade_type and signs its reply.
        String reply = error != null
                ? "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[" + error + "]]></return_msg></xml>"
                : "<xml><return_code><![CDATA[SUCCESS]]></return_code><return_msg><![CDATA[OK]]></return_msg>"
                + "<result_code><![CDATA[SUCCESS]]></result_code><trade_type><![CDATA[APP]]></trade_type><prepay_id><![CDATA[wx"
                + UUID.randomUUID().toString().replace("-", "") + "]]></prepay_id></xml>";
        System.out.println("[server] POST api.mch.weixin.qq.com/pay/unifiedorder " + order.get("out_trade_no") + " -> " + reply);
        LocalServers.answer(exchange, "text/xml", reply);
    }

    private static String merchantKey(String mchId) throws IOException {
        for (String line : Files.readAllLines(Path.of("stubs/servers/api.mch.weixin.qq.com/merchants.txt"))) {
            String[] f = line.split("\t");
            if (f.length == 2 && f[0].equals(mchId)) return f[1];
        }
        return null;
    }

    private static String sign(Map<String, String> order, String key) {
        StringBuilder text = new StringBuilder();
        order.forEach((k, v) -> {
            if (!k.equals("sign") && !v.isEmpty()) text.append(k).append('=').append(v).append('&');
        });
        try {
            // This always uses MD5, even when the order's sign_type asks for HMAC-SHA256, which
            // WeChat Pay accepts.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.append("key=").append(key).toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
