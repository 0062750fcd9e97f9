package com.solrinix.app.client.menu;

/** The 凭证 a statement row names, by "id" (see Client_ReceivablesActivity). */
public class Client_Receivables_VoucherActivity extends Client_ReceivablesActivity {
}
