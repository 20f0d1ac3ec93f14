// Stand-in for the provider's API server, which cannot be had here. It serves on 127.0.0.1 the
// endpoints that the app's screens call, keeps its state in memory (loaded from stubs/seed.json)
// and computes every answer from that state. Payment links it creates stay unpaid unless a test
// calls markLinkPaid itself.
package com.evdelia.clientportal.stubs

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlin.random.Random

class Plan(var name: String = "", var price: Double = 0.0)
class Speed(var download: String? = null, var upload: String? = null, var profile: String? = null)
class Ssid(var index: Int = 0, var ssid: String = "", var enabled: Boolean = true)
class Wifi(var online: Boolean = true, var reachable: Boolean = true, var ssids: MutableList<Ssid> = mutableListOf())
class Qr(var accountName: String? = null, var accountType: String? = null, var accountNumber: String? = null, var qrUrl: String? = null)

class Client(
    var id: Int = 0, var username: String = "", var password: String = "", var name: String = "",
    var accountId: String? = null, var contact: String? = null, var address: String? = null,
    var status: String = "active", var area: String? = null, var branch: String? = null,
    var plan: Plan? = null, var speed: Speed? = null, var cycle: String? = null,
    var nextDueAt: String? = null, var lastPaidAt: String? = null, var nextBillingDate: String? = null,
    var walletCredit: Double = 0.0, var gcashNumber: String? = null, var gcashName: String? = null,
    var latitude: Double? = null, var longitude: Double? = null,
    var requiresOtp: Boolean = false, var phone: String? = null,
    var wifi: Wifi = Wifi(), var paymentQr: Qr? = null
)

class Charge(
    var id: Int = 0, var clientId: Int = 0, var invoiceNo: String = "", var description: String = "",
    var period: String? = null, var amount: Double = 0.0, var amountPaid: Double = 0.0,
    var createdAt: String = "", var dueDate: String = "", var paidAt: String? = null,
    var paymentMethod: String? = null, var proofImage: String? = null
) {
    val remaining get() = amount - amountPaid
    val paid get() = remaining <= 0.0
}

class Payment(
    var id: Int = 0, var clientId: Int = 0, var amount: Double = 0.0, var type: String = "",
    var reference: String = "", var receipt: String? = null, var paymentDate: String = ""
)

class JobOrder(
    var id: Int = 0, var clientId: Int = 0, var referenceNo: String = "", var serviceType: String = "",
    var description: String = "", var status: String = "pending", var priority: String = "normal",
    var createdAt: String = ""
)

class Technician(var name: String = "", var area: String = "")
class AppRelease(
    var versionCode: Int = 0, var versionName: String = "", var minVersionCode: Int = 0,
    var changelog: String? = null, var downloadUrl: String? = null
)

class Seed(
    var today: String = "", var perPage: Int = 10, var app: AppRelease = AppRelease(),
    var clients: MutableList<Client> = mutableListOf(), var charges: MutableList<Charge> = mutableListOf(),
    var payments: MutableList<Payment> = mutableListOf(), var jobOrders: MutableList<JobOrder> = mutableListOf(),
    var technicians: MutableList<Technician> = mutableListOf()
)

class PaymentLink(val id: String, val clientId: Int, val amount: Double, val chargeId: Int?, var paid: Boolean = false)

class StubServer(val seed: Seed = load()) {

    companion object {
        val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        fun load(file: File = File("stubs/seed.json")): Seed = gson.fromJson(file.readText(), Seed::class.java)

        private val SERVICE_TYPES = mapOf(
            "no_internet" to "No Internet", "slow_connection" to "Slow Connection",
            "intermittent" to "Intermittent", "relocation" to "Relocation", "upgrade" to "Plan Upgrade",
            "new_installation" to "New Installation", "other" to "Other"
        )
        private val PRIORITIES = setOf("low", "normal", "high", "urgent")
        private val STATUS_LABELS = mapOf(
            "pending" to "Pending", "in_progress" to "In Progress", "completed" to "Completed", "cancelled" to "Cancelled"
        )
    }

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val today: LocalDate = LocalDate.parse(seed.today)
    private val sessions = mutableMapOf<String, Int>()
    private val otps = mutableMapOf<Int, String>()
    // read by tests while the server thread writes, hence the concurrent collections
    val devices = ConcurrentHashMap<String, JsonObject>()
    val links = CopyOnWriteArrayList<PaymentLink>()
    /** Every request as "METHOD path?query", in order, for tests that check what the app sent. */
    val requests = CopyOnWriteArrayList<String>()

    val baseUrl get() = "http://127.0.0.1:${http.address.port}/api/v1/"

    fun start(): StubServer = apply {
        http.createContext("/api/v1/") { ex -> synchronized(this) { handle(ex) } }
        http.start()
    }

    fun stop() = http.stop(0)

    fun client(username: String) = seed.clients.first { it.username == username }

    /** A test's own call: the subscriber paid the link, so its amount goes to the oldest open charges. */
    @Synchronized
    fun markLinkPaid(url: String) {
        val link = links.first { url.endsWith("/pay/${it.id}") && !it.paid }
        link.paid = true
        val id = (seed.payments.maxOfOrNull { it.id } ?: 0) + 1
        seed.payments += Payment(id, link.clientId, link.amount, "GCash", link.id, null, today.toString())
        var left = link.amount
        val open = seed.charges.filter { it.clientId == link.clientId && !it.paid && (link.chargeId == null || it.id == link.chargeId) }
        for (c in open.sortedBy { it.dueDate }) {
            val part = minOf(left, c.remaining)
            c.amountPaid += part
            left -= part
            if (c.paid) { c.paidAt = today.toString(); c.paymentMethod = "GCash" }
        }
        seed.clients.first { it.id == link.clientId }.lastPaidAt = today.toString()
    }

    private class Reply(val status: Int, val body: Any)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/v1/")
        val query = ex.requestURI.query.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            .let { if (it.isBlank()) JsonObject() else gson.fromJson(it, JsonObject::class.java) }
        requests += "${ex.requestMethod} $path" + (ex.requestURI.query?.let { "?$it" } ?: "")
        val reply = try {
            route(ex.requestMethod, path, query, body, ex.requestHeaders.getFirst("Authorization"))
        } catch (e: Exception) {
            Reply(422, mapOf("ok" to false, "message" to "Invalid request: ${e.message}"))
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(reply.status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: JsonObject, auth: String?): Reply {
        when ("$method $path") {
            "POST client/login" -> return login(body)
            "POST client/otp/verify" -> return verifyOtp(body)
            "POST client/otp/resend" -> return resendOtp(body)
            "POST app/check-update" -> return checkUpdate(body)
            "POST app/register-device" -> {
                devices[body["device_id"].asString] = body
                return Reply(200, mapOf("registered" to true, "force_update" to (body["version_code"].asInt < seed.app.minVersionCode)))
            }
        }
        val token = auth?.removePrefix("Bearer ")
        val client = sessions[token]?.let { id -> seed.clients.first { it.id == id } }
            ?: return Reply(401, mapOf("ok" to false, "message" to "Unauthenticated."))
        val page = query["page"]?.toIntOrNull() ?: 1
        return when ("$method $path") {
            "POST client/logout" -> { sessions.remove(token); ok("Logged out.") }
            "POST client/change-password" -> changePassword(client, body)
            "POST client/update-coordinates" -> {
                client.latitude = body["latitude"].asDouble
                client.longitude = body["longitude"].asDouble
                ok("Location saved.")
            }
            "GET client/dashboard" -> Reply(200, dashboard(client))
            "POST client/pay" -> {
                val amount = body["amount"]?.asDouble ?: balanceDue(client)
                if (amount < 1) Reply(200, mapOf("ok" to false, "message" to "Amount must be at least 1."))
                else link(client, amount, null)
            }
            "POST client/pay-charge" -> {
                val charge = charges(client).firstOrNull { it.id == body["charge_id"].asInt && !it.paid }
                if (charge == null) Reply(200, mapOf("ok" to false, "message" to "That charge is already paid or does not exist."))
                else link(client, charge.remaining, charge.id)
            }
            "POST client/gcash" -> updateGcash(client, body)
            "GET client/invoices" -> Reply(200, page(invoices(client), page, "invoices"))
            "GET client/payments" -> Reply(200, page(payments(client).map(::paymentJson), page, "payments"))
            "GET client/transactions" -> Reply(200, transactions(client, page))
            "GET client/job-orders" -> Reply(200, mapOf("ok" to true, "orders" to seed.jobOrders
                .filter { it.clientId == client.id }.sortedByDescending { it.id }.map(::jobOrderJson)))
            "POST client/job-orders" -> createJobOrder(client, body)
            "GET client/wifi-settings" -> wifiSettings(client)
            "POST client/wifi-ssid" -> changeSsid(client, body)
            else -> Reply(404, mapOf("ok" to false, "message" to "Not found."))
        }
    }

    private fun ok(message: String) = Reply(200, mapOf("ok" to true, "message" to message))

    // ── Auth ──────────────────────────────────────────────────────────────────

    private fun userJson(c: Client) = mapOf(
        "id" to c.id, "name" to c.name, "username" to c.username, "account_id" to c.accountId,
        "contact" to c.contact, "address" to c.address, "status" to c.status
    )

    private fun session(c: Client): Reply {
        val token = UUID.randomUUID().toString()
        sessions[token] = c.id
        return Reply(200, mapOf("ok" to true, "token" to token, "user" to userJson(c)))
    }

    private fun newOtp(c: Client) = "%06d".format(Random.nextInt(1_000_000)).also { otps[c.id] = it }

    private fun login(body: JsonObject): Reply {
        val c = seed.clients.firstOrNull { it.username == body["username"]?.asString }
            ?: return Reply(404, mapOf("ok" to false, "message" to "No account uses that username."))
        if (c.password != body["password"]?.asString)
            return Reply(401, mapOf("ok" to false, "message" to "Incorrect password for ${c.username}."))
        if (!c.requiresOtp) return session(c)
        return Reply(200, mapOf(
            "ok" to true, "requires_otp" to true, "client_id" to c.id, "sms_sent" to false,
            "phone_masked" to c.phone?.let { it.take(4) + "*".repeat(it.length - 7) + it.takeLast(3) },
            "otp_debug" to newOtp(c), "message" to "Enter the code to finish signing in."
        ))
    }

    private fun verifyOtp(body: JsonObject): Reply {
        val id = body["client_id"].asInt
        if (otps[id] == null || otps[id] != body["otp"]?.asString)
            return Reply(422, mapOf("ok" to false, "message" to "The code is wrong or has expired."))
        otps.remove(id)
        return session(seed.clients.first { it.id == id })
    }

    private fun resendOtp(body: JsonObject): Reply {
        val c = seed.clients.firstOrNull { it.id == body["client_id"].asInt && otps.containsKey(it.id) }
            ?: return Reply(422, mapOf("ok" to false, "message" to "Sign in again to get a code."))
        return Reply(200, mapOf("ok" to true, "sms_sent" to false, "otp_debug" to newOtp(c), "message" to "A new code was made."))
    }

    private fun changePassword(c: Client, body: JsonObject): Reply {
        val new = body["new_password"].asString
        val refusal = when {
            body["current_password"].asString != c.password -> "The current password is not right."
            new.length < 4 -> "The new password needs at least 4 characters."
            new != body["new_password_confirmation"].asString -> "The new passwords do not match."
            else -> null
        }
        if (refusal != null) return Reply(200, mapOf("ok" to false, "message" to refusal))
        c.password = new
        return ok("Password changed.")
    }

    // ── App ───────────────────────────────────────────────────────────────────

    private fun checkUpdate(body: JsonObject): Reply {
        val code = body["version_code"].asInt
        val app = seed.app
        return Reply(200, mapOf(
            "update_available" to (code < app.versionCode), "latest_version_code" to app.versionCode,
            "latest_version_name" to app.versionName, "changelog" to app.changelog,
            "force_update" to (code < app.minVersionCode), "download_url" to app.downloadUrl
        ))
    }

    // ── Billing ───────────────────────────────────────────────────────────────

    private fun charges(c: Client) = seed.charges.filter { it.clientId == c.id }
    private fun payments(c: Client) = seed.payments.filter { it.clientId == c.id }.sortedByDescending { it.paymentDate }
    private fun overdue(ch: Charge) = !ch.paid && LocalDate.parse(ch.dueDate) < today
    private fun balanceDue(c: Client) = charges(c).sumOf { it.remaining.coerceAtLeast(0.0) }
    private fun days(date: String) = ChronoUnit.DAYS.between(today, LocalDate.parse(date)).toInt()

    private fun chargeStatus(ch: Charge) = when {
        ch.paid -> "paid"
        ch.amountPaid > 0 -> "partial"
        else -> "unpaid"
    }

    /** Invoice and ledger rows show an unpaid charge past its due date as "overdue". */
    private fun listStatus(ch: Charge) = if (overdue(ch)) "overdue" else chargeStatus(ch)

    private fun link(c: Client, amount: Double, chargeId: Int?): Reply {
        val l = PaymentLink("PL-${links.size + 1}", c.id, amount, chargeId)
        links += l
        return Reply(200, mapOf("ok" to true, "invoice_url" to "http://127.0.0.1:${http.address.port}/pay/${l.id}"))
    }

    private fun dashboard(c: Client): Map<String, Any?> {
        val open = charges(c).filter { !it.paid }
        val oldestOverdue = open.filter(::overdue).minOfOrNull { it.dueDate }
        val dueWarning = when {
            oldestOverdue != null -> mapOf("level" to "overdue", "days" to -days(oldestOverdue))
            c.nextDueAt == null || open.isEmpty() -> null
            days(c.nextDueAt!!) <= 3 -> mapOf("level" to "urgent", "days" to days(c.nextDueAt!!))
            days(c.nextDueAt!!) <= 7 -> mapOf("level" to "upcoming", "days" to days(c.nextDueAt!!))
            else -> null
        }
        val billingWarning = c.nextBillingDate?.takeIf { days(it) in 0..5 }
            ?.let { mapOf("days" to days(it), "date" to it) }
        return mapOf(
            "ok" to true, "user" to userJson(c), "plan" to c.plan, "area" to c.area, "branch" to c.branch,
            "billing" to mapOf(
                "amount" to c.plan?.price, "monthly_rate" to c.plan?.price, "cycle" to c.cycle,
                "next_due_at" to c.nextDueAt, "last_paid_at" to c.lastPaidAt,
                "is_overdue" to (oldestOverdue != null), "due_warning" to dueWarning,
                "next_billing_date" to c.nextBillingDate, "billing_warning" to billingWarning,
                "has_unpaid" to open.isNotEmpty()
            ),
            "speed" to c.speed,
            "gcash" to mapOf("number" to c.gcashNumber, "name" to c.gcashName),
            "balance_due" to balanceDue(c), "wallet_credit" to c.walletCredit,
            "charges" to charges(c).sortedByDescending { it.dueDate }.map { ch ->
                mapOf(
                    "id" to ch.id, "description" to ch.description, "amount" to ch.amount,
                    "amount_paid" to ch.amountPaid, "remaining" to ch.remaining, "status" to chargeStatus(ch),
                    "due_date" to ch.dueDate, "paid_at" to ch.paidAt, "payment_method" to ch.paymentMethod,
                    "proof_image" to ch.proofImage, "sales_invoice" to ch.invoiceNo,
                    "created_at" to ch.createdAt, "is_overdue" to overdue(ch)
                )
            },
            "recent_payments" to payments(c).map(::paymentJson),
            "payment_qr" to c.paymentQr,
            "technicians" to seed.technicians.filter { it.area == c.area }.map { mapOf("name" to it.name) },
            "has_coordinates" to (c.latitude != null && c.longitude != null)
        )
    }

    private fun paymentJson(p: Payment) = mapOf(
        "id" to p.id, "amount" to p.amount, "type" to p.type, "reference" to p.reference,
        "receipt" to p.receipt, "payment_date" to p.paymentDate
    )

    private fun invoices(c: Client) = charges(c).sortedByDescending { it.dueDate }.map { ch ->
        mapOf(
            "id" to ch.id, "reference" to ch.invoiceNo, "amount" to ch.amount,
            "status" to listStatus(ch),
            "due_date" to ch.dueDate, "paid_at" to ch.paidAt, "payment_method" to ch.paymentMethod
        )
    }

    private fun <T> slice(rows: List<T>, page: Int) = rows.drop((page - 1) * seed.perPage).take(seed.perPage)

    private fun page(rows: List<Any>, page: Int, key: String): Map<String, Any?> =
        mapOf("ok" to true, key to slice(rows, page), "has_more" to (page * seed.perPage < rows.size))

    private fun transactions(c: Client, page: Int): Map<String, Any?> {
        val ledger = charges(c).map { ch ->
            mapOf(
                "id" to ch.id, "date" to ch.createdAt, "type" to "charge", "type_label" to "Charge",
                "description" to ch.description, "reference" to ch.invoiceNo, "amount" to ch.amount,
                "amount_paid" to ch.amountPaid, "balance" to ch.remaining,
                "status" to listStatus(ch),
                "due_date" to ch.dueDate, "paid_at" to ch.paidAt, "period" to ch.period
            )
        } + payments(c).map { p ->
            mapOf(
                "id" to 100_000 + p.id, "date" to p.paymentDate, "type" to "payment", "type_label" to "Payment",
                "description" to "Payment received", "reference" to p.reference, "amount" to p.amount,
                "method" to p.type
            )
        }
        val rows = ledger.sortedByDescending { it["date"] as String }
        val last = maxOf(1, ceil(rows.size / seed.perPage.toDouble()).toInt())
        return mapOf(
            "ok" to true,
            "transactions" to slice(rows, page),
            "summary" to mapOf(
                "charged" to charges(c).sumOf { it.amount }, "paid" to payments(c).sumOf { it.amount },
                "unpaid" to balanceDue(c), "open_rows" to charges(c).count { !it.paid }
            ),
            "meta" to mapOf("current_page" to page, "last_page" to last, "total" to rows.size, "per_page" to seed.perPage)
        )
    }

    private fun updateGcash(c: Client, body: JsonObject): Reply {
        val number = body["gcash_number"].asString.trim()
        val name = body["gcash_name"].asString.trim()
        if (!number.matches(Regex("^09\\d{9}$")) || name.isEmpty())
            return Reply(200, mapOf("ok" to false, "message" to "Give an 11-digit GCash number and the account name."))
        c.gcashNumber = number
        c.gcashName = name
        return Reply(200, mapOf("ok" to true, "message" to "GCash details saved.", "gcash" to mapOf("number" to number, "name" to name)))
    }

    // ── Job orders ────────────────────────────────────────────────────────────

    private fun jobOrderJson(o: JobOrder) = mapOf(
        "id" to o.id, "reference_no" to o.referenceNo, "service_type" to o.serviceType,
        "service_label" to SERVICE_TYPES[o.serviceType], "description" to o.description,
        "status" to o.status, "status_label" to STATUS_LABELS[o.status], "priority" to o.priority,
        "created_at" to o.createdAt
    )

    private fun createJobOrder(c: Client, body: JsonObject): Reply {
        val type = body["service_type"].asString
        val priority = body["priority"].asString
        val description = body["description"].asString.trim()
        if (type !in SERVICE_TYPES || priority !in PRIORITIES || description.isEmpty())
            return Reply(422, mapOf("ok" to false, "message" to "Choose a service type and priority and describe the issue."))
        val id = (seed.jobOrders.maxOfOrNull { it.id } ?: 0) + 1
        val order = JobOrder(id, c.id, "JO-%s-%04d".format(today.year, id), type, description, "pending", priority, "$today 09:00:00")
        seed.jobOrders += order
        return Reply(200, mapOf(
            "ok" to true, "message" to "Request ${order.referenceNo} submitted.",
            "order" to mapOf("id" to id, "reference_no" to order.referenceNo)
        ))
    }

    // ── Wi-Fi ─────────────────────────────────────────────────────────────────

    private fun wifiSettings(c: Client): Reply =
        if (!c.wifi.reachable) Reply(200, mapOf("ok" to false, "error" to "The router is not responding."))
        else Reply(200, mapOf("ok" to true, "online" to c.wifi.online, "ssids" to c.wifi.ssids))

    private fun changeSsid(c: Client, body: JsonObject): Reply {
        val name = body["new_ssid"].asString.trim()
        val entry = c.wifi.ssids.firstOrNull { it.index == body["index"].asInt }
        val refusal = when {
            !c.wifi.reachable -> "The router is not responding."
            entry == null -> "No such Wi-Fi network."
            name.isEmpty() || name.length > 32 -> "The name must have 1 to 32 characters."
            !name.matches(Regex("^[a-zA-Z0-9 _\\-.@#]+$")) -> "The name has characters the router does not take."
            else -> null
        }
        if (refusal != null) return Reply(200, mapOf("ok" to false, "error" to refusal))
        entry!!.ssid = name
        return Reply(200, mapOf("ok" to true, "message" to "Wi-Fi name changed to $name."))
    }
}
