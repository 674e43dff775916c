/*
 * Accepts an item only if it is a TokenInfoLinksGroupItem, whatever the list and index.
 */
package app.tokeninfo.links

internal class LinksGroupItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
  override fun invoke(item:Any?,list:List<Any?>,index:Int):Boolean = item is TokenInfoLinksGroupItem
}
