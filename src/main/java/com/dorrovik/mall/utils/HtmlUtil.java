/*
 * Prepares an HTML fragment for display: jsoup sets every img to full width and auto height, and
 * the result is wrapped in a minimal page that declares UTF-8.
 */
package com.dorrovik.mall.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlUtil {
    public static String modifyAllImgFull(String htmlCode) {
        try {
            Document document = Jsoup.parse(htmlCode);
            Elements elements = document.getElementsByTag("img");
            for (Element element : elements) {
                // The chained attr calls set both attributes on the same element and replace any
                // width or height it had.
                element.attr("width", "100%").attr("height", "auto");
            }
            // jsoup serializes the whole parsed document, including the html, head and body it
            // adds around a fragment.
            return document.toString();
        } catch (Exception e) {
            // On any exception the input is returned unchanged, so images keep their own sizes.
            return htmlCode;
        }
    }

    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta charset=\"utf-8\"></head><body>";
        String end = "</body></html>";
        bodyHTML = modifyAllImgFull(bodyHTML);
        return head + bodyHTML + end;
    }
}
